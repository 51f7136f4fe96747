/*
 * Shows chat room messages in a RecyclerView, in two row layouts: a normal chat row and a system
 * row, picked per message by isSysMessage. The adapter keeps a reference to the caller's list in
 * mMessages, so every add or clear changes that list, and each one makes the matching notify call.
 * History and record loaders also add to YDChatRoomManager's allMessage, which
 * changeToSeeTeacherOnly and closeSeeTeacherOnly later copy back in. getMsg builds a chat line's
 * styled text: a role prefix from HTML resources, the body with emoticons, at most one clickable
 * link, and reply formatting. New non-system messages are passed to an optional MessageObserver.
 */
package com.youdao.ydchatroom.adapter

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.textview.KEClickAndColorSpan
import com.youdao.skrull.SKResourceHelper
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.databinding.NormalChatRoomItemBinding
import com.youdao.ydchatroom.databinding.SystemChatRoomItemBinding
import com.youdao.ydchatroom.fragment.ChatRoomFragment
import com.youdao.ydchatroom.interfaces.OnLinkClickListener
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.model.Message
import com.youdao.ydchatroom.model.RecordMessageItem
import com.youdao.ydchatroom.util.SpanUtils
import com.youdao.ydchatroom.util.SystemUtil
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Deque
import java.util.HashMap
import java.util.regex.Pattern

class ChatRoomAdapter2 constructor(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Pixel sizes of the placeholder image span put before the message text: labelW×labelH when a
     * role label is shown, badgeW×badgeH when a badge is shown.
     */
    private val badgeW = SystemUtil.dip2px(context, 50f)
    private val badgeH = SystemUtil.dip2px(context, 20f)
    private val labelW = SystemUtil.dip2px(context, 28f)
    private val labelH = SystemUtil.dip2px(context, 14f)


    /**
     * Null until setValues stores the caller's list, which is not copied. Entries may be null;
     * onBindViewHolder skips them.
     */
    private var mMessages: ArrayList<Message?>? = null
    private var mInflater: LayoutInflater = LayoutInflater.from(context)
    private var messageObserver: MessageObserver? = null
    private var linkClickListener: OnLinkClickListener? = null

    /**
     * Sent with the "LinkClick" log event. Both stay empty until setLogInfo gives non-null values.
     */
    private var mLiveId: String = ""
    private var mUserId: String = ""


    /**
     * Only TYPE_MSG gets the normal layout; any other view type gets the system layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_MSG) {
            val binding = NormalChatRoomItemBinding.inflate(mInflater, parent, false)
            return NormalChatMsgHolder(binding)
        } else {
            val binding = SystemChatRoomItemBinding.inflate(mInflater, parent, false)
            return SystemChatMsgHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message: Message? = mMessages?.get(position)
        if (message == null) {
            return
        }
        if (holder is NormalChatMsgHolder) {
            // Holders are recycled, so the label and badge are hidden first. Otherwise a row could
            // show the previous message's label or badge.
            holder.binding.tvLabel.visibility = View.GONE
            holder.binding.ivUserBadge.visibility = View.GONE
            var isLabel = false
            var isBadge = false
            // Roles 1, 2 and 3 show a text label with a role-specific background. Role 0 shows the
            // badge image only when badgeId is not -1 and badgeUrl is non-empty. Other roles show
            // neither.
            when (message.role) {
                1 -> {
                    holder.binding.tvLabel.setBackgroundResource(R.drawable.chat_main_teacher_bg)
                    holder.binding.tvLabel.text = "主讲"
                    isLabel = true
                }
                2 -> {
                    holder.binding.tvLabel.setBackgroundResource(R.drawable.chat_sub_teacher_bg)
                    holder.binding.tvLabel.text = "助教"
                    isLabel = true
                }
                3 -> {
                    holder.binding.tvLabel.setBackgroundResource(R.drawable.chat_sub_teacher_bg)
                    holder.binding.tvLabel.text = "辅导"
                    isLabel = true
                }
                0 -> {
                    if (message.badgeId != -1 && !TextUtils.isEmpty(message.badgeUrl)) {
                        Glide.with(context).load(message.badgeUrl).into(holder.binding.ivUserBadge)
                        // Clicking the badge reports the message's badge id and URL to the
                        // manager's listener, if one is set.
                        holder.binding.ivUserBadge.setOnClickListener {
                            val listener = YDChatRoomManager.getInstance().onBadgeClickListener
                            listener?.onBadgeClick(message.badgeId, message.badgeUrl)
                        }
                        isBadge = true
                    }
                }
                else -> {
                }
            }

            // For the user's own messages the badge comes from the "img" entry of the manager's
            // "badge" extension map, whatever the role. The click listener is then removed, so
            // this badge does not react to taps.
            if (message.isSelf) {                           //自己的消息使用管理器扩展信息中的勋章
                val badgeParams = YDChatRoomManager.getInstance().extension
                if (badgeParams != null && badgeParams.containsKey("badge") && badgeParams["badge"] is Map<*, *>) {
                    val map = badgeParams["badge"] as Map<*, *>
                    val badgeUrl = Glide.with(context).load(map["img"])
                    badgeUrl.into(holder.binding.ivUserBadge)
                    isBadge = true
                }
                holder.binding.ivUserBadge.setOnClickListener(null)
            }

            var msg: CharSequence? = getMsg(message)
            // When a message has both a label and a badge, only the label is shown, and the span
            // gets the label size.
            if (isLabel) {
                holder.binding.tvLabel.visibility = View.VISIBLE
                msg = TextUtils.concat(
                    SpanUtils.replaceImageSpan(
                        context,
                        R.drawable.ic_badge_for_white,
                        labelW,
                        labelH
                    ), msg
                )
            } else if (isBadge) {
                holder.binding.ivUserBadge.visibility = View.VISIBLE
                msg = TextUtils.concat(
                    SpanUtils.replaceImageSpan(
                        context,
                        R.drawable.ic_badge_for_white,
                        badgeW,
                        badgeH
                    ), msg
                )
            }

            // LinkMovementMethod lets the ClickableSpan added in getMsg receive taps. The
            // transparent highlight stops the tapped span from being tinted.
            holder.binding.tvChatMsg.movementMethod = LinkMovementMethod.getInstance()
            holder.binding.tvChatMsg.highlightColor =
                SKResourceHelper.getInstance(context).getColorByAttr(R.color.transparent)
            // Set every time, so an empty result still replaces the recycled row's old text.
            holder.binding.tvChatMsg.text = msg
            if (!TextUtils.isEmpty(msg)) {
                holder.binding.tvChatMsg.text = msg
            }


        } else if (holder is SystemChatMsgHolder) {
            var msg = ""
            // For roles 4 and 5 the rendered string is written back into message.content. Later
            // binds and isSysMessage then see that text instead of the raw content.
            if (4 == message.role
                || 5 == message.role
            ) {
                msg = getMsg(message).toString()
                message.content = msg
            }
            // If content is empty, tvSysMsg is not set and keeps whatever text the recycled view
            // had.
            if (!TextUtils.isEmpty(message.content)) {
                holder.binding.tvSysMsg.text = message.content
            }
            // Type 2 is the value addRecordMessages gives to notices. It is shown in a smaller
            // font with the announcement prefix, as HTML-stripped text with links sent to
            // linkClickListener.
            if (message.type == 2) {
                holder.binding.tvSysMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                holder.binding.tvSysMsg.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.chat_sys_announcement
                    )
                )
                val sysMsg: CharSequence? = TextUtils.concat(
                    context.getString(R.string.chat_sys_msg_announcement),
                    message.content
                )
                SpanUtils.setTextViewHTML(
                    holder.binding.tvSysMsg,
                    SpanUtils.stripHtml(sysMsg.toString()),
                    linkClickListener
                )
            } else {
                holder.binding.tvSysMsg.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.chat_room_sys_msg
                    )
                )
                // Only these three exact failure strings get the failure color. All other system
                // text keeps chat_room_sys_msg.
                if (message.content.equals("进入讨论区失败") || message.content.equals("连接讨论区失败") || message.content.equals(
                        "连接失败"
                    )
                ) {

                    holder.binding.tvSysMsg.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.chat_sys_font_failed
                        )
                    )
                }


            }


        }
    }


    override fun getItemCount(): Int {
        return if (mMessages == null) 0 else mMessages!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry maps to TYPE_MSG here, even though isSysMessage(null) returns true.
        // onBindViewHolder leaves such rows empty either way.
        val message = mMessages?.get(position)
        return if (message != null) {
            if (isSysMessage(message)) TYPE_SYS else TYPE_MSG
        } else {
            TYPE_MSG
        }
    }

    fun setValues(messages: ArrayList<Message?>) {
        // Stores the reference. Later clear and addAll calls change the caller's list too.
        mMessages = messages
        notifyDataSetChanged()
    }

    /**
     * Replaces the list contents with the manager's teacherMessages and rebinds everything. Does
     * nothing until setValues has run.
     */
    fun changeToSeeTeacherOnly() {
        if (mMessages != null) {
            mMessages!!.clear()
            mMessages!!.addAll(YDChatRoomManager.getInstance().teacherMessages)
            notifyDataSetChanged()
        }
    }

    fun closeSeeTeacherOnly() {
        if (mMessages != null) {
            mMessages!!.clear()
            mMessages!!.addAll(YDChatRoomManager.getInstance().allMessage)
            notifyDataSetChanged()
        }
    }

    /**
     * Appends at the end and notifies the last position. Unlike addSingleChatMessage and
     * addCommonMessages, it does not notify the observer.
     */
    fun addSingleData(message: Message?) {
        if (mMessages != null) {
            mMessages!!.add(message)
        }
        notifyItemInserted(itemCount - 1)
    }

    /**
     * Wraps an outgoing message, marks it as the user's own, and adds it to both this list and the
     * manager's master list. Then it notifies insertion and the observer. setValues must have run
     * first, or mMessages!! throws.
     */
    fun addSingleChatMessage(chatMessage: ChatRoomMessage?) {
        val message = Message(chatMessage)
        message.isSelf = true

        mMessages!!.add(message)
        YDChatRoomManager.getInstance().addMastMessage(message)
        notifyItemInserted(itemCount - 1)
        onMessageReceive(message)
    }

    //历史消息加载
    fun addHistoryChatMessages(datas: List<ChatRoomMessage?>) {
        // Keeps only text messages that have a sender extension and non-blank content. They are
        // inserted before the current rows, keeping their relative order. The visible list gets
        // the teacher subset in see-teacher-only mode and everything otherwise, while the
        // manager's allMessage always gets everything.
        var message: Message
        var role: Int?
        val messages: Deque<Message> = ArrayDeque()
        val teacherMessages: Deque<Message> = ArrayDeque()
        // Input is walked newest first: addFirst puts messages and teacherMessages in
        // oldest-first order.
        for (chatMessage in datas) {
            try {
                if (chatMessage == null || chatMessage.chatRoomMessageExtension == null || chatMessage.chatRoomMessageExtension.senderExtension == null) {
                    continue
                }
                // A role that is not an Int throws ClassCastException. The catch below then skips
                // only that message.
                role = chatMessage.chatRoomMessageExtension.senderExtension["role"] as Int?
                if (chatMessage.msgType == MsgTypeEnum.text) {//保留文本消息
                    if (chatMessage.content == null ||
                        chatMessage.content.trim().isEmpty()
                    ) {
                        continue
                    }
                    message = Message(chatMessage, true)
                    // The remote extension is copied only when it is non-empty, so an empty map
                    // leaves the Message default.
                    if (chatMessage.remoteExtension != null && !chatMessage.remoteExtension.isEmpty()) {
                        message.extension = chatMessage.remoteExtension
                    }
                    message.role = role
                    messages.addFirst(message)
                    // Counted as teacher messages: roles 1, 2 and 3, and anything the current user
                    // sent.
                    if (role == 1
                        || role == 3
                        || role == 2
                        || TextUtils.equals(
                            YDChatRoomManager.getInstance().userAccId,
                            chatMessage.fromAccount
                        )
                    ) {
                        teacherMessages.addFirst(message)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //历史消息
        if (YDChatRoomManager.getInstance().isSeeTeacherOnly) {
            // Example: 5 text messages, 2 of them from teachers, in teacher-only mode. Those 2 are
            // inserted at index 0 and notifyItemRangeInserted(0, 2) is called.
            if (teacherMessages.size > 0) {
                mMessages?.addAll(0, teacherMessages)
                notifyItemRangeInserted(0, teacherMessages.size)
            }
        } else {
            if (messages.size > 0) {
                mMessages?.addAll(0, messages)
                notifyItemRangeInserted(0, messages.size)
            }
        }
        YDChatRoomManager.getInstance().allMessage.addAll(0, messages)
    }

    fun refreshData(index: Int) {
        if (mMessages == null || index < 0 || index >= mMessages!!.size) {
            return
        }
        // Marks the message as sent and rebinds just that row. Out-of-range indexes are ignored.
        mMessages!![index]!!.sent = true
        notifyItemChanged(index)
    }

    fun addCommonMessages(messages: List<Message?>) {
        // The start index is read before addAll, so it equals the old size. Example: 8 rows plus 3
        // new messages gives notifyItemRangeInserted(8, 3).
        val insertStartFrom = itemCount
        val addCount = messages.size
        mMessages?.addAll(messages)
        notifyItemRangeInserted(insertStartFrom, addCount)
        // Each message goes to the observer; onMessageReceive filters out system ones.
        for (message in messages) {
            onMessageReceive(message)
        }
    }

    /**
     * Unlike history loading, record items are appended at the end in input order. The manager's
     * allMessage gets every kept item, while the visible list in teacher-only mode gets only items
     * with senderRole other than 0.
     */
    fun addRecordMessages(datas: List<RecordMessageItem>) {
        var message: Message
        val allMessages: Deque<Message> = ArrayDeque()
        val wantMessages: Deque<Message> = ArrayDeque()
        for (item in datas) {
            try {
                if (item.value == null || item.value.trim().isEmpty()) {
                    continue
                }
                message = Message()
                // Chat items become type 0, notices type 2, point-max items type 4. Any other item
                // keeps Message's default type.
                if (item.isChatMessage) {
                    message.type = 0
                } else if (item.isNotice) {
                    message.type = 2
                } else if (item.isPointMax) {
                    message.type = 4
                }
                message.role = item.senderRole
                message.content = item.value
                message.name = item.senderNickName
                message.time = item.sendTime
                message.sent = true
                message.avatar = item.senderAvatar

                if (item.badge != null) {
                    message.badgeId = item.badge.id
                    message.badgeUrl = item.badge.img
                }

                allMessages.addLast(message)
                if (YDChatRoomManager.getInstance().isSeeTeacherOnly) {
                    if (item.senderRole != 0) {
                        wantMessages.addLast(message)
                    }
                } else {
                    wantMessages.addLast(message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //历史消息
        if (allMessages.size > 0) {
            YDChatRoomManager.getInstance().allMessage.addAll(allMessages)
        }
        if (wantMessages.size > 0) {
            mMessages?.addAll(wantMessages)
            // Computed after addAll, so this is the old size. Example: 10 rows plus 3 new ones
            // gives size 13 and position 10.
            val position = mMessages!!.size - wantMessages.size
            notifyItemRangeInserted(position, wantMessages.size)
        }
    }


    /**
     * Receives the content and sender account of each new non-system message passed to
     * onMessageReceive.
     */
    interface MessageObserver {
        fun onMessageReceive(
            msg: String,
            userId: String
        )
    }

    /**
     * Returns a role prefix from an HTML string resource followed by the styled body. Roles 4 and
     * 5 return only their prefix, and role 5 ignores the nickname. For other roles, except the
     * user's own messages, the prefix is empty.
     */
    private fun getMsg(msg: Message?): CharSequence {
        var contentStr: CharSequence = SpannableString("")
        if (msg == null) {
            return ""
        }
        //处理nickName
        var nickName = msg.name
        // Nicknames longer than 30 characters are cut to their first 30, except for role 4.
        // Example: a 35-character name keeps characters 0–29.
        if (!TextUtils.isEmpty(nickName) && nickName.length > 30 && msg.role != 4) {
            nickName = nickName.substring(0, 30)
        }
        //昵称作为纯文本插入 HTML
        if (nickName != null) nickName = TextUtils.htmlEncode(nickName)
        when (msg.role) {
            0 ->
                contentStr = Html.fromHtml(context.getString(R.string.chat_msg_student_new, nickName))
            1 ->
                contentStr = Html.fromHtml(context.getString(R.string.chat_msg_teacher_new, nickName))
            2 ->
                contentStr = Html.fromHtml(context.getString(R.string.chat_msg_assistant_new, nickName))
            3 ->
                contentStr = Html.fromHtml(context.getString(R.string.chat_msg_assistant_new, nickName))
            4 ->
                return Html.fromHtml(context.getString(R.string.chat_msg_mic_common, nickName))
            5 ->
                return Html.fromHtml(context.getString(R.string.chat_msg_mic_self, "我 举手了"))
        }
        // The user's own messages always use the teacher prefix, which replaces the role-based
        // one.
        if (msg.isSelf) {             //自己的消息使用教师样式
            contentStr = Html.fromHtml(context.getString(R.string.chat_msg_teacher_new, nickName))
        }
        var message: String? = msg.content
        var image: SpannableString? = SpanUtils.replaceEmoticons(context, message, 16f)

        val pattern: Pattern?
        pattern = if (msg.role == 0) {
            null
        } else {
            if (TextUtils.isEmpty(message)) {
                null
            } else {
                Pattern.compile(context.getString(R.string.chat_link_regex))
            }
        }
        val matcher = pattern?.matcher(message)
        var containLink = false
        // Only the first match is handled, because find is called once.
        if (matcher != null && matcher.find()) {
            containLink = true

            val string = message!!
            // The match is treated as 5 leading and 6 trailing marker characters around the link
            // text, and both markers are removed. Example: a match at 10..40 gives URL =
            // message[15..34], and the rebuilt message is 11 characters shorter. The span from
            // linkStart to linkEnd - 11 then covers exactly the link text in the new string.
            val linkUrl = string.substring(matcher.start() + 5, matcher.end() - 6)
            val linkStart = matcher.start()
            val linkEnd = matcher.end()
            val prefix = message.subSequence(0, linkStart).toString()
            val suffix = message.subSequence(linkStart + 5, linkEnd - 6).toString()
            val finish = message.subSequence(linkEnd, message.length).toString()
            message = prefix + suffix + finish
            //替换原文中的规则
            image = SpanUtils.replaceEmoticons(context, message, 16f)
            image!!.setSpan(object : ClickableSpan() {
                // Logs "LinkClick" with the live and user ids, then passes the extracted URL to
                // linkClickListener if one is set.
                override fun onClick(widget: View) {
                    val dict = HashMap<String, String>()
                    dict["Liveid"] = mLiveId
                    dict["userid"] = mUserId
                    YDCommonLogManager.getInstance()
                        .logWithActionName(context, "LinkClick", dict)
                    if (linkClickListener != null) {
                        linkClickListener!!.onLinkClick(linkUrl)
                    }
                }

                // Draws the link underlined, in the theme's yd_color_main_2.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color =
                        SKResourceHelper.getInstance(context).getColorByAttr(R.attr.yd_color_main_2)

                }
            }, linkStart, linkEnd - 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Replies are rebuilt as "回复" + name + ":" + the text after the first ">>>", and the name
        // gets a color span from index 2 (the length of "回复"). Example: "回复Tom:hi>>>ok" becomes
        // "回复Tom:ok", and the span covers 2..6. If a link was found, image keeps the link-stripped
        // text and only the span is added.
        if (!TextUtils.isEmpty(msg.content) && message!!.contains("回复")) {
            if (message.contains(":")) {
                if (message.contains(">>>")) {
                    if (message.split("回复").size > 1) {
                        if (message.split("回复")[1].split(":").isNotEmpty()) {
                            if (message.split(">>>").size > 1) {
                                val name: String = message.split("回复")[1].split(":")[0] + ":"
                                val mesc: String = message.split(">>>")[1]
                                val fullMsg: String = TextUtils.concat("回复", name, mesc).toString()
                                if (!containLink) {
                                    image = SpanUtils.replaceEmoticons(context, fullMsg, 16f)
                                }
                                image!!.setSpan(
                                    KEClickAndColorSpan(
                                        context,
                                        SKResourceHelper.getInstance(context).getColorByAttr(R.attr.yd_color_text_3)
                                    ),
                                    2,
                                    2 + name.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }
            }
        }

        // Prefix followed by body. For non-link, non-reply messages the body is just the
        // emoticon-replaced content.
        return TextUtils.concat(contentStr, image)
    }

    /**
     * 日志
     */
    fun setLogInfo(userId: String?, liveId: String?) {
        // A null argument leaves the earlier value in place.
        if (userId != null) {
            mUserId = userId
        }
        if (liveId != null) {
            mLiveId = liveId
        }
    }


    /**
     * Plain accessors for the observer and link listener. Changes take effect on the next message
     * or the next click.
     */
    fun getMessageObserver(): MessageObserver? {
        return messageObserver
    }

    fun setMessageObserver(messageObserver: MessageObserver?) {
        this.messageObserver = messageObserver
    }

    fun getLinkClickListener(): OnLinkClickListener? {
        return linkClickListener
    }

    fun setLinkClickListener(linkClickListener: OnLinkClickListener?) {
        this.linkClickListener = linkClickListener
    }

    private class NormalChatMsgHolder constructor(val binding: NormalChatRoomItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    private class SystemChatMsgHolder constructor(val binding: SystemChatRoomItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    /**
     * Type 2, 3 and 4 messages, null messages, and content that ChatRoomFragment.isSystemMsg
     * accepts count as system messages. This decides both the row layout and which messages reach
     * the observer.
     */
    private fun isSysMessage(message: Message?): Boolean {
        return message == null
                || message.type == 3
                || message.type == 4
                || message.type == 2
                || ChatRoomFragment.isSystemMsg(message.content)
    }

    /**
     * Null and system messages are dropped. Others pass their content and sender account to the
     * observer, if one is set.
     */
    private fun onMessageReceive(message: Message?) {
        if (message != null) {
            if (!isSysMessage(message)) {
                if (messageObserver != null) {
                    messageObserver!!.onMessageReceive(
                        message.content,
                        message.fromAccount
                    )
                }
            }
        }
    }

    /**
     * Returns null for any out-of-range index, or before setValues.
     */
    fun getMsgAt(index: Int): Message? {
        if (mMessages == null || index < 0 || index >= mMessages!!.size) {
            return null
        }
        return mMessages!![index]
    }

    fun clearMessage() {
        // Clears the shared list itself, so the caller's list is emptied too, and then rebinds
        // everything.
        if (mMessages != null) {
            mMessages!!.clear()
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * View types returned by getItemViewType and checked in onCreateViewHolder.
         */
        const val TYPE_MSG = 0
        const val TYPE_SYS = 1
    }
}
