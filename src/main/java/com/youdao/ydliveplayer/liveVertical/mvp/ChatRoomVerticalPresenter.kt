/*
 * Runs the vertical live chat room. start() initializes the chat SDK if needed, registers a custom
 * attachment parser, then enters the room and, for auth value 3, loads the cart count. Received
 * messages and info texts go straight to the view. Each outgoing text message is added to the view
 * first and tagged with its list index, so the sent callback can update that item. After a
 * successful entry, the account status decides whether the user is muted, and end() detaches the
 * sent callback and leaves the room.
 */
package com.youdao.ydliveplayer.liveVertical.mvp

import android.content.Context
import android.text.TextUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.youdao.ydchatroom.consts.ChatroomConsts
import com.youdao.ydchatroom.manager.YDVerticalChatRoomManager
import com.youdao.ydchatroom.model.Message
import com.youdao.ydchatroom.model.YDChatRoomUserInfo
import com.youdao.ydchatroom.parser.CustomAttachParser
import com.youdao.ydliveplayer.liveVertical.VerticalLiveDataHelper
import com.youdao.ydliveplayer.liveVertical.comp.VerticalChatRoomComp
import com.youdao.ydliveplayer.manager.YDLiveManager

class ChatRoomVerticalPresenter(
    var context: Context?,
    var liveId: String?,
    var view: VerticalChatRoomComp?
) : VerticalChatRoomContract.Presenter {

    companion object {
        const val POSITION = "position"
    }

    private var mEnterSuccess = true

    override fun start() {
        if (!YDVerticalChatRoomManager.getInstance().nimHasInited()) {
            // Initialization runs once; later starts reuse the SDK state already set up.
            YDVerticalChatRoomManager.initNew(context, ChatroomConsts.mLogInterface, null)
        }
        // The parser is registered before the room is entered, so custom attachments in messages
        // arriving after entry can be parsed.
        NIMClient.getService(MsgService::class.java)
            .registerCustomAttachmentParser(CustomAttachParser())

        connectChatRoom()
        initView()
    }

    private fun initView() {
        // The product list is requested only for auth value 3; the cart count may be set to null
        // if the product or onSellNum is null.
        if (YDLiveManager.getInstance().getVerticalValidateInfo().auth==3) {
            VerticalLiveDataHelper.requestProductList(true) { product ->
                view?.setCartNum(product?.onSellNum)
            }
        }
    }

    private fun connectChatRoom() {
        var nickname = YDVerticalChatRoomManager.getAccountInfo().nickName
        // The account nickname falls back to the visitor nick when it is null or empty.
        if (TextUtils.isEmpty(nickname)) {
            nickname = YDVerticalChatRoomManager.getInstance().visitorNick
        }
        val userInfo = YDChatRoomUserInfo(
            nickname,
            YDVerticalChatRoomManager.getAccountInfo().userImageUrl
        )
        // The user info must be stored on the manager before entering, because the entry call
        // below reads the manager's state.
        YDVerticalChatRoomManager.getInstance().userInfo = userInfo

        YDVerticalChatRoomManager.getInstance().enterVerticalChatRoom(
            liveId,
            object : YDVerticalChatRoomManager.OnEnterChatRoomListener {
                // The mute status is fetched only after a successful entry; onError leaves the
                // room state untouched.
                override fun onSuccess() {
                    getAccidStatus()
                }

                override fun onError() {
                }
            })

        // The callback reads back the index that sendMessage stored, and notifies the view only
        // for successful messages that carry a local extension.
        YDVerticalChatRoomManager.getInstance().setOnSentMsg { message ->
            if (message.status == MsgStatusEnum.success && message.localExtension != null) {
                val position = message.localExtension[POSITION] as Int
                view?.onMsgSent(position)
            }
        }
    }

    override fun loadMoreHistoryMessage() {

    }

    override fun onEvent(messages: List<Message>) {
        view?.addNormalMsg(messages)
    }

    override fun onInfo(info: String) {
        // Either of the two listed failure texts clears mEnterSuccess; every info text, failures
        // included, is still shown as a system message.
        if (!TextUtils.isEmpty(info) && (info == "连接讨论区失败" || info == "进入讨论区失败")) {
            mEnterSuccess = false
        }
        view?.addSystemMsg(info)
    }

    override fun sendMessage(msg: String) {
        val roomId = YDVerticalChatRoomManager.getInstance().roomId
        // Sending is a no-op until a room id exists or while no view is attached.
        if (TextUtils.isEmpty(roomId) || view == null) {
            return
        }
        val textChatRoomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, msg)
        view?.addSingleChatMessage(textChatRoomMessage)
        // keep the list index so the sent callback can update this item
        val map = HashMap<String, Any>()
        // The message was just appended, so its index is count minus one, e.g. 5 messages after
        // adding gives position 4.
        map[POSITION] = view!!.getMessageCount() - 1
        textChatRoomMessage.localExtension = map

        val extension = YDVerticalChatRoomManager.getInstance().getExtension()
        // A remote extension is attached only when the manager returns a non-null, non-empty one.
        if (extension != null && !extension.isEmpty()) {
            textChatRoomMessage.remoteExtension = extension
        }

        YDVerticalChatRoomManager.getInstance().sendMessage(textChatRoomMessage)
    }

    override fun end() {
        // The callback is cleared before leaving, so sent results that arrive afterwards no longer
        // reach this view.
        YDVerticalChatRoomManager.getInstance().setOnSentMsg(null)
        YDVerticalChatRoomManager.getInstance().leaveChatRoom()
    }

    fun getAccidStatus() {
        VerticalLiveDataHelper.requestGetAccidStatus(
            YDVerticalChatRoomManager.getInstance().getUserAccId()
        ) {
            // status 213 marks the account as muted
            YDVerticalChatRoomManager.getInstance().setMute(it == 213)
        }
    }


}
