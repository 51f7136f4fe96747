/*
 * Shows live chat room messages in a vertical list with two row layouts: one for user chat lines
 * and one for system notices. getItemViewType sends each Message to one of the two holders, and
 * onBindViewHolder builds the styled text for it. The message list is set by setValues and then
 * grown by the add methods, which insert history at the top and new messages at the bottom. The
 * add methods also keep YDVerticalChatRoomManager's message store in step with the list and report
 * non-system messages to messageObserver.
 */
package com.youdao.ydliveplayer.adapter.vertical

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.youdao.skrull.SKResourceHelper
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.databinding.ItemVerticalNormalChatRoomBinding
import com.youdao.ydchatroom.databinding.ItemVerticalSystemChatRoomBinding
import com.youdao.ydchatroom.fragment.ChatRoomFragment
import com.youdao.ydchatroom.interfaces.OnLinkClickListener
import com.youdao.ydchatroom.manager.YDVerticalChatRoomManager
import com.youdao.ydchatroom.model.Message
import com.youdao.ydchatroom.util.SpanUtils
import com.youdao.ydchatroom.util.SystemUtil
import com.youdao.ydliveplayer.manager.YDLiveManager

import java.util.ArrayDeque

class VerticalChatRoomAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setValues runs, and every reader treats null as an empty list. The adapter
     * keeps the caller's list object, so the adds and clear below change that caller's list too.
     */
    private var mMessages: ArrayList<Message?>? = null
    private var mInflater: LayoutInflater = LayoutInflater.from(context)
    fun setValues(messages: ArrayList<Message?>) {
        mMessages = messages
        notifyDataSetChanged()
    }

    /**
     * Size of the blank image span put in front of the text, which keeps room for the badge image
     * laid over the start of the line.
     */
    private val badgeW = SystemUtil.dip2px(context, 50f)
    private val badgeH = SystemUtil.dip2px(context, 20f)

    /**
     * Size of the blank span used when a role label is shown instead of a badge.
     */
    private val labelW = SystemUtil.dip2px(context, 58f)
    private val labelH = SystemUtil.dip2px(context, 15f)
    /**
     * Only setLogInfo writes these two fields, and it skips null arguments.
     */
    private var mLiveId: String = ""
    private var mUserId: String = ""
    private var banMsgListener: BanMessageListener? = null

    /**
     * viewType comes from getItemViewType: TYPE_MSG gets the chat row layout and any other value
     * gets the system row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_MSG) {
            val norMal = ItemVerticalNormalChatRoomBinding.inflate(mInflater, parent, false)
            NormalChatMsgHolder(norMal)
        } else {
            val binding = ItemVerticalSystemChatRoomBinding.inflate(mInflater, parent, false)
            SystemChatMsgHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return if (mMessages == null) 0 else mMessages!!.size
    }

    /**
     * A null entry at the position binds nothing, so the recycled row keeps whatever it showed
     * before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = if (mMessages != null) mMessages!![position] else null
        if (message != null) {
            if (holder is NormalChatMsgHolder) {
                // Clears the old click listener first so a recycled row does not keep the ban
                // handler from the message it showed earlier.
                holder.binding.tvChatMsg.setOnClickListener(null)
                if (message.role == 0 && !message.isSelf) {
                    setBannedListener(holder, message)
                }
                val normal = holder.binding
                normal.tvLabel.visibility = View.GONE
                normal.ivUserBadge.visibility = View.GONE
                var hasBadge = false
                var hasLabel = false
                // Role 0 can carry a badge image. Roles 1 and 2 get a text label with a
                // role-specific background. Other roles get neither.
                when (message.role) {
                    0 -> {
                        if (message.badgeId != -1 &&
                                !TextUtils.isEmpty(message.badgeUrl)
                        ) {
                            Glide.with(context).load(message.badgeUrl)
                                    .into(normal.ivUserBadge)
                            hasBadge = true
                            normal.ivUserBadge.setOnClickListener {
                                YDVerticalChatRoomManager.getInstance().onBadgeClickListener?.onBadgeClick(message.badgeId, message.badgeUrl)
                            }
                        }
                    }
                    1 -> {
                        normal.tvLabel.setBackgroundResource(R.drawable.bg_vertical_chat_label_teacher)
                        normal.tvLabel.text = "主讲老师"
                        hasLabel = true
                    }
                    2 -> {
                        normal.tvLabel.setBackgroundResource(R.drawable.bg_vertical_chat_label_assistant)
                        normal.tvLabel.text = "助教老师"
                        hasLabel = true
                    }
                }

                // For the user's own messages, the badge comes from the manager's "badge"
                // extension map (its "img" entry). Badge clicks are turned off, and the shown name
                // is replaced by the nickname from YDLiveManager.
                if (message.isSelf) {
                    val extension = YDVerticalChatRoomManager.getInstance().extension
                    if (extension != null && extension.containsKey("badge")) {
                        val extensionValue = extension["badge"]
                        if (extensionValue is Map<*, *>) {
                            Glide.with(context).load(extensionValue["img"]).into(normal.ivUserBadge)
                            hasBadge = true
                        }
                    }
                    normal.ivUserBadge.setOnClickListener(null)
                    message.name = YDLiveManager.getInstance().verticalValidateInfo.userNickName
                }

                var msgTxt = getMsg(message)
                // A leading image span reserves room for the label or badge drawn over the text
                if (hasLabel) {
                    normal.tvLabel.visibility = View.VISIBLE
                    msgTxt = TextUtils.concat(SpanUtils.replaceImageSpan(context, R.drawable.ic_badge_for_white, labelW, labelH), msgTxt)
                } else if (hasBadge) {
                    normal.ivUserBadge.visibility = View.VISIBLE
                    msgTxt = TextUtils.concat(SpanUtils.replaceImageSpan(context, R.drawable.ic_badge_for_white, badgeW, badgeH), msgTxt)
                }

                // LinkMovementMethod lets clickable spans in the text respond. The transparent
                // highlight stops a colored flash when they are tapped.
                normal.tvChatMsg.movementMethod = LinkMovementMethod.getInstance()
                normal.tvChatMsg.highlightColor = SKResourceHelper.getInstance(context).getColorByAttr(R.color.transparent)
                normal.tvChatMsg.text = msgTxt
                if (!TextUtils.isEmpty(msgTxt)) {
                    normal.tvChatMsg.text = msgTxt
                }
            } else if (holder is SystemChatMsgHolder) {
                if (!TextUtils.isEmpty(message.content)) {
                    holder.binding.tvSysMsg.text = message.content
                }
                // Type 2 is shown at 12sp in the announcement color. The announcement prefix
                // string is placed before the content, HTML tags are removed, and links go through
                // linkClickListener.
                if (message.type == 2) {
                    holder.binding.tvSysMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    holder.binding.tvSysMsg.setTextColor(ContextCompat.getColor(context, R.color.chat_sys_announcement))
                    val obj = TextUtils.concat(context.getString(R.string.chat_sys_msg_announcement), message.content)
                    SpanUtils.setTextViewHTML(holder.binding.tvSysMsg, SpanUtils.stripHtml(obj.toString()), linkClickListener)
                } else {
                    // Restores the size read from the layout, because a recycled holder may still
                    // carry the 12sp announcement size.
                    holder.binding.tvSysMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize)
                    holder.binding.tvSysMsg.setTextColor(ContextCompat.getColor(context, R.color.chat_room_sys_msg))
                    // These three exact content strings are shown in the failure color. All other
                    // system text uses the normal system color.
                    if ("进入讨论区失败" == message.content || "连接讨论区失败" == message.content || "连接失败" == message.content) {
                        holder.binding.tvSysMsg.setTextColor(ContextCompat.getColor(context, R.color.chat_sys_font_failed))
                    }
                }
            }
        }
    }

    /**
     * A null entry counts as a chat row here, even though isSysMessage returns true for null.
     */
    override fun getItemViewType(position: Int): Int {
        val message = if (mMessages != null) mMessages!![position] else null
        if (message != null) {
            if (isSysMessage(message)) {
                return TYPE_SYS
            }
        }
        return TYPE_MSG
    }

    var messageObserver: MessageObserver? = null

    /**
     * Appends at the bottom. When the list is null, the message is dropped but the insert notice
     * is still sent.
     */
    fun addSingleData(message: Message?) {
        if (mMessages != null) {
            mMessages!!.add(message)
        }
        notifyItemInserted(itemCount - 1)
    }

    /**
     * Wraps an outgoing SDK message as the user's own message, adds it to the list and to the
     * manager's store, then tells the observer.
     */
    fun addSingleChatMessage(message: ChatRoomMessage?) {
        val target = Message(message)
        target.isSelf = true
        mMessages!!.add(target)
        YDVerticalChatRoomManager.getInstance().addMastMessage(target)
        notifyItemInserted(itemCount - 1)
        onMessageReceive(target)
    }

    /**
     * Builds rows from SDK history for prepending. It keeps only text messages with non-blank
     * content and a sender extension.
     */
    fun addHistoryChatMessages(messages: List<ChatRoomMessage?>) {
        val result = ArrayDeque<Message>()
        val temp = ArrayDeque<Message>()
        for (item in messages) {
            try {
                if (item != null && item.chatRoomMessageExtension != null && item.chatRoomMessageExtension.senderExtension != null) {
                    // If role holds a non-Int value, this cast throws. The catch below then skips
                    // that one item and keeps looping.
                    val role = item.chatRoomMessageExtension.senderExtension["role"] as Int?
                    if (item.msgType == MsgTypeEnum.text && item.content != null && !item.content.trim().isEmpty()) {
                        val target = Message(item, true)
                        if (item.remoteExtension != null && !item.remoteExtension.isEmpty()) {
                            target.extension = item.remoteExtension
                        }
                        target.role = role
                        // addFirst reverses the input order. For example, input [c, b, a] becomes
                        // [a, b, c] before it is inserted at index 0.
                        result.addFirst(target)
                        if (role != null && 1 == role ||
                                role != null && 3 == role ||
                                role != null && 2 == role ||
                                TextUtils.equals(YDVerticalChatRoomManager.getInstance().userAccId, item.fromAccount)) {
                            temp.add(target)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The manager's allMessage gets the same prepend even when the adapter list is null.
        if (result.size > 0) {
            if (mMessages != null) {
                mMessages!!.addAll(0, result)
            }
            notifyItemRangeInserted(0, result.size)
        }
        YDVerticalChatRoomManager.getInstance().allMessage.addAll(0, result)
    }

    /**
     * Marks one message as sent and rebinds that row. Positions outside the list are ignored.
     */
    fun refreshData(position: Int) {

        if (mMessages != null && position >= 0 && position < mMessages!!.size) {
            val message = mMessages!![position]!!
            message.sent = true
            notifyItemChanged(position)
        }
    }

    /**
     * start is read before the add, so for a list of 5 plus 3 new messages the notice covers
     * positions 5 to 7.
     */
    fun addCommonMessages(messages: List<Message>) {
        val start = itemCount
        val count = messages.size
        if (mMessages != null) {
            mMessages!!.addAll(messages)
        }
        notifyItemRangeInserted(start, count)

        for (message in messages) {
            onMessageReceive(message)
        }
    }

    fun setBanMsgListener(listener: BanMessageListener) {
        banMsgListener = listener
    }

    /**
     * Messages become clickable for banning only when the manager's auth value is 1 or 2. The
     * click hands the message to banMsgListener.
     */
    private fun setBannedListener(holder: NormalChatMsgHolder, msg: Message) {
        val mAuth = YDVerticalChatRoomManager.getInstance().getmAuth()
        if (mAuth == 1 || mAuth == 2) {
            holder.binding.tvChatMsg.setOnClickListener {
                banMsgListener?.onMessageClicked(msg)
            }
        }
    }

    var linkClickListener: OnLinkClickListener? = null

    /**
     * Builds the name prefix from the vertical_chat_msg HTML format and then appends the content,
     * with emoticons turned into images at size 16.
     */
    private fun getMsg(msg: Message?): CharSequence {
        var target: CharSequence = SpannableString("")
        if (msg == null) {
            return ""
        }
        var name = msg.name
        // Names longer than 30 characters are cut to their first 30 unless role is 4. For example,
        // a 35-character name shows only its first 30 characters.
        if (!TextUtils.isEmpty(name) && name!!.length > 30 && msg.role != 4) {
            name = name.substring(0, 30)
        }
        // The name is HTML-encoded before it goes into the format string, so markup in a user name
        // shows as plain text instead of being parsed.
        val encodedName = if (name != null) TextUtils.htmlEncode(name) else null
        target = Html.fromHtml(context.getString(R.string.vertical_chat_msg, encodedName))
        return TextUtils.concat(target, SpanUtils.replaceEmoticons(context, msg.content, 16f))
    }

    fun setLogInfo(userId: String?, liveId: String?) {
        if (userId != null) {
            mUserId = userId
        }
        if (liveId != null) {
            mLiveId = liveId
        }
    }

    /**
     * A message is a system message if it is null, has type 2 or 3, or
     * ChatRoomFragment.isSystemMsg accepts its content.
     */
    private fun isSysMessage(message: Message?): Boolean {
        return if (message == null) {
            true
        } else message.type == 3 ||
                message.type == 2 ||
                ChatRoomFragment.isSystemMsg(message.content)
    }

    /**
     * Only non-system messages reach messageObserver, which gets their content and sender account.
     */
    private fun onMessageReceive(message: Message?) {
        if (message != null && !isSysMessage(message) && messageObserver != null) {
            messageObserver!!.onMessageReceive(message.content, message.fromAccount)
        }
    }

    /**
     * Returns null for a null list or an out-of-range position instead of throwing.
     */
    fun getMsgAt(position: Int): Message? {
        if (mMessages != null) {
            if (position >= 0 && position < mMessages!!.size) {
                return mMessages!![position]
            }
        }
        return null
    }

    /**
     * Empties the shared list in place and redraws every row.
     */
    fun clearMessage() {
        if (mMessages != null) {
            mMessages!!.clear()
        }
        notifyDataSetChanged()
    }

    private class NormalChatMsgHolder constructor(val binding: ItemVerticalNormalChatRoomBinding) : RecyclerView.ViewHolder(binding.root)
    private class SystemChatMsgHolder constructor(val binding: ItemVerticalSystemChatRoomBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once from the inflated layout, so later binds can restore the size after an
         * announcement changed it.
         */
        val defaultTextSize: Float = binding.tvSysMsg.textSize
    }

    interface MessageObserver {
        fun onMessageReceive(msg: String?, userId: String?)
    }

    interface BanMessageListener {
        fun onMessageClicked(msg: Message)
    }

    /**
     * View type values returned by getItemViewType and checked in onCreateViewHolder.
     */
    companion object {
        const val TYPE_MSG = 0
        const val TYPE_SYS = 1
    }
}
