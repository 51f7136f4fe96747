/*
 * Publisher-side screen for a vertical live stream. After the base class builds the views, it sets
 * the video UI-state component to state 2 and hides the chat room component. Back handling reads
 * the live status from YDVerticalChatRoomManager. While living, it either leaves at once or asks
 * the host how to leave. Every exit path calls unPublishVideoAndAudio() before finish(), and a
 * network error only shows a toast.
 */
package com.youdao.ydliveplayer.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.youdao.keuirepos.dialog.KEDialogNotice3
import com.youdao.tools.Toaster
import com.youdao.ydchatroom.manager.YDVerticalChatRoomManager
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.liveVertical.VerticalLiveDataHelper
import com.youdao.ydliveplayer.liveVertical.comp.VerticalChatRoomComp
import com.youdao.ydliveplayer.liveVertical.comp.VerticalControlComp
import com.youdao.ydliveplayer.liveVertical.comp.VerticalVideoUIStateComp
import com.youdao.ydliveplayer.utils.VerticalLiveUtils

class YDVerticalPublishActivity : YDVerticalLiveBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        // State 2 is fixed for this screen; the viewer activity sets the same component to 0.
        playerView?.component(VerticalVideoUIStateComp::class.java)?.apply {
            setUIState(2)
        }
        playerView?.component(VerticalChatRoomComp::class.java)?.apply {
            setVisible(false)
        }
    }

    override fun onBackPressed() {
        // Skips a second dialog or unpublish when the activity is already closing.
        if (isFinishing) {
            return
        }
        if (YDVerticalChatRoomManager.getInstance().getmLiveStatus() == YDVerticalChatRoomManager.LIVE_STATUS_LIVING) {
            // When the control component reports status 1, the host leaves with no dialog and
            // without the requestLive(false) call that the end button makes.
            if (playerView?.component(VerticalControlComp::class.java)?.currentStatus == 1) {
                playerView?.unPublishVideoAndAudio()
                finish()
                return
            }
            val dialogNotice = KEDialogNotice3(this)
            val view = LayoutInflater.from(this).inflate(R.layout.view_vertical_live_confirm_over_live, null)
            dialogNotice.setCustomView(view)
            // "确定结束" calls requestLive(false) before stopping local publishing, then logs compQuit
            // and closes the dialog before finishing.
            dialogNotice.setNegativeButton("确定结束", object : KEDialogNotice3.CustomOnClick {
                override fun onClick() {
                    VerticalLiveDataHelper.requestLive(false)
                    playerView?.unPublishVideoAndAudio()
                    val logMap = HashMap<String, String>()
                    // The online count is read at tap time and stored as a string under "usernum".
                    logMap["usernum"] = YDVerticalChatRoomManager.getInstance().liveOnlineNum.toString()
                    playerView?.videoLogSender?.log("compQuit", logMap)
                    dialogNotice.dismiss()
                    finish()
                }
            })
            // "暂时离开" only stops local publishing and logs tempQuit; requestLive is not called
            // here.
            dialogNotice.setPositiveButton("暂时离开", object : KEDialogNotice3.CustomOnClick {
                override fun onClick() {
                    playerView?.unPublishVideoAndAudio()
                    playerView?.videoLogSender?.log("tempQuit", VerticalLiveUtils.getLogMap())
                    dialogNotice.dismiss()
                    finish()
                }
            })
            dialogNotice.show()
        } else {
            // When the status is anything other than living, the screen stops publishing and
            // closes without asking.
            playerView?.unPublishVideoAndAudio()
            finish()
        }
    }

    override fun onNetWorkError() {
        Toaster.showMsg(this, resources.getString(R.string.network_error))
    }
}
