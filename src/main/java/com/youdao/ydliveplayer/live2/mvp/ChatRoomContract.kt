/*
 * Declares the two sides of a chat room MVP contract: a presenter that takes user actions and
 * incoming room data, and a view component that displays messages, emoji, announcements and
 * inspire goals. The presenter gets text, message events, mic notices and mute state, and the
 * component exposes the operations to render them.
 */
package com.youdao.ydliveplayer.live2.mvp

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.youdao.ydchatroom.model.EmojiModel
import com.youdao.ydchatroom.model.Message
import com.youdao.ydchatroom.model.RecordMessageItem
import com.youdao.ydchatroom.mvp.base.BasePresenter
import com.youdao.ydliveaddtion.model.Goal
import com.youdao.ydliveaddtion.model.InspireDetailModel
import com.youdao.ydliveplayer.live2.comp.ControlComp

interface ChatRoomContract {
    /**
     * Input side of the contract: user actions plus callbacks for incoming info, message events,
     * mic notices and mute changes.
     */
    interface Presenter : BasePresenter {

        fun loadMoreHistoryMessage()

        fun sendMessage(msg: String)

        fun onInfo(info: String)

        fun onEvent(messages:List<Message>)

        fun onMicCommon(message:String)

        fun onChatRoomGroupMute(isChatRoomMuted: Boolean)

        fun couldShowSoftInput(): Boolean
    }

    /**
     * Display side of the contract; it extends ControlComp, so it is also a control component.
     */
    interface ChatRoomComp : ControlComp {

        fun setUpEmojiView(list: List<EmojiModel>)

        fun getMessageCount(): Int

        /**
         * Pairs with getMessageCount for index-based reads; the nullable return means callers must
         * handle a missing message.
         */
        fun getMessageAt(index: Int): Message?

        fun addNormalMsg(messages: List<Message>)

        fun addMicMessage(info: String?, isCommon:Boolean)

        fun addSingleChatMessage(message: ChatRoomMessage)

        fun addSystemMsg(msg: String?)

        /**
         * One of two history loaders: this one takes raw ChatRoomMessage items, while
         * onRecordMessagesLoad takes RecordMessageItem records.
         */
        fun onHistoryMessagesLoad(messages: List<ChatRoomMessage>)

        fun onRecordMessagesLoad(messages: List<RecordMessageItem>)

        fun showToast(msg: String?)

        fun setUserScrollUp(up: Boolean)

        fun isUserScrollUp(): Boolean

        fun hideProgressBar(enterSuccess: Boolean)

        fun setRefreshing(refreshing: Boolean)

        fun showAnnouncement(text: String, show: Boolean)

        fun onMsgSent(position: Int)

        fun scrollToPosition(position: Int)

        fun clearChatRoomMessage()

        /**
         * Every identifier and the goal are nullable, so an implementation must accept a missing
         * course, group or live id.
         */
        fun setShowInspire(myGoal: Goal?, liveId: String?, groupId: String?, courseId:String?, showNow: Boolean, finish: Boolean)

        /**
         * Returns no value; the InspireDetailModel result is delivered only through the callback.
         */
        fun syncInspire(callback:(inspireModel: InspireDetailModel)->Unit)

        fun interceptBackButton():Boolean
    }
}
