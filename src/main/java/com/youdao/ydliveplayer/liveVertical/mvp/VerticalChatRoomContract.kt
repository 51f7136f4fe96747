/*
 * Defines how the vertical chat room component and its presenter talk to each other. The presenter
 * pushes received messages, system texts and locally created outgoing messages into the component.
 * It also reads the message count so that a later onMsgSent call can name the sent item's list
 * index.
 */
package com.youdao.ydliveplayer.liveVertical.mvp

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.youdao.ydchatroom.model.Message
import com.youdao.ydchatroom.mvp.base.BasePresenter
import com.youdao.ydliveplayer.live2.comp.ControlComp

interface VerticalChatRoomContract {
    interface VerticalChatRoomComp : ControlComp {
        fun addNormalMsg(messages: List<Message>)
        fun addSystemMsg(msg: String?)
        /**
         * sendMessage reads this right after adding a message, so the count must already include
         * that message.
         */
        fun getMessageCount(): Int

        fun getMessageAt(index: Int): Message?
        fun scrollToPosition(position: Int)

        fun setRefreshing(refreshing: Boolean)
        fun interceptBackButton(): Boolean
        fun addSingleChatMessage(message: ChatRoomMessage)
        fun clearChatRoomMessage()
        fun showToast(msg: String?)
        fun onMsgSent(position: Int)
    }

    interface Presenter : BasePresenter {
        fun loadMoreHistoryMessage()
        fun onEvent(messages: List<Message>)
        fun onInfo(info: String)
        fun sendMessage(msg: String)
    }
}
