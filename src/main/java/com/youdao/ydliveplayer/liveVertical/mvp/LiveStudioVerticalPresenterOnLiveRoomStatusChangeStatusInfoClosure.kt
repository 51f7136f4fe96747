/*
 * Updates the presenter's player view when the vertical live room's status changes. An ended
 * status hides the chat room and switches the video UI to its live-over state. A living status
 * refreshes the online count shown by the control component from the chat-room manager singleton.
 * Any other status changes nothing.
 */
package com.youdao.ydliveplayer.liveVertical.mvp

import com.youdao.ydchatroom.manager.YDVerticalChatRoomManager
import com.youdao.ydliveplayer.liveVertical.comp.VerticalChatRoomComp
import com.youdao.ydliveplayer.liveVertical.comp.VerticalControlComp
import com.youdao.ydliveplayer.liveVertical.comp.VerticalVideoUIStateComp
import com.youdao.ydliveplayer.model.vertical.VerticalLiveStatusInfo

internal class LiveStudioVerticalPresenterOnLiveRoomStatusChangeStatusInfoClosure(private val presenter: LiveStudioVerticalPresenter) :
    (VerticalLiveStatusInfo?) -> Unit {

    override fun invoke(info: VerticalLiveStatusInfo?) {
        // A null status info leaves every component unchanged.
        info ?: return
        val status = info.status
        when (status) {
            YDVerticalChatRoomManager.LIVE_STATUS_END -> {
                presenter.playerView?.component(VerticalChatRoomComp::class.java)
                    ?.setVisible(false)
                presenter.playerView?.component(VerticalVideoUIStateComp::class.java)
                    ?.setUIState(VerticalUIStateContract.LIVE_OVER)
            }
            YDVerticalChatRoomManager.LIVE_STATUS_LIVING -> {
                presenter.playerView?.component(VerticalControlComp::class.java)
                    ?.setOnlineNum(YDVerticalChatRoomManager.getInstance().getLiveOnlineNum())
            }
        }
    }
}
