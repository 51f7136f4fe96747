/*
 * Displays chat-room messages in a RecyclerView using two row layouts: one for user messages and
 * one for system or status lines, chosen by isSysMessage. The adapter does not copy the message
 * list that setValues hands it. Every add, clear and mode-switch method changes that list in
 * place. Incoming messages take several routes. History is prepended; records, single messages and
 * batches are appended. Along the way most routes also feed YDChatRoomManager's full message list
 * and notify a MessageObserver about non-system messages. At bind time, getMsg turns a Message
 * into styled text: a nickname prefix, emoticons, an optional clickable link and an optional
 * reply-quote span.
 */
package com.youdao.ydchatroom.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.keuirepos.textview.KEClickAndColorSpan;
import com.youdao.skrull.SKResourceHelper;
import com.youdao.ydchatroom.R;
import com.youdao.ydchatroom.databinding.FragmentChatItemBinding;
import com.youdao.ydchatroom.databinding.FragmentChatSystemItemBinding;
import com.youdao.ydchatroom.fragment.ChatRoomFragment;
import com.youdao.ydchatroom.interfaces.OnLinkClickListener;
import com.youdao.ydchatroom.manager.YDChatRoomManager;
import com.youdao.ydchatroom.model.Message;
import com.youdao.ydchatroom.model.RecordMessageItem;
import com.youdao.ydchatroom.util.SpanUtils;
import com.youdao.ydchatroom.util.SystemUtil;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Except for getItemCount, the add, clear and refresh methods read mMessages without a null check,
 * so setValues must supply a list first.
 */
public class ChatRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; anything other
     * than TYPE_MSG inflates the system row.
     */
    private static final int TYPE_MSG = 0;
    private static final int TYPE_SYS = 1;
    private LayoutInflater mInflater = null;
    /**
     * The caller's own list, stored by reference in setValues, so the adapter's additions and
     * clears also change the caller's list.
     */
    private List<Message> mMessages = null;
    private Context mContext = null;
    private OnLinkClickListener mOnLinkClickListener = null;
    /**
     * Called from onMessageReceive for each appended non-system message, except for those added by
     * addRecordMessages.
     */
    private MessageObserver mMessageObserver = null;
    /**
     * mUserId and mLiveId default to empty and are sent as parameters of the "LinkClick" log event
     * in getMsg.
     */
    private String mUserId = "";
    private String mLiveId = "";
    //徽章与专业标的大小
    private int badgeW, badgeH, labelW, labelH;

    public ChatRoomAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;

        // Pixel sizes of the image span that onBindViewHolder prepends to the message text, so the
        // text starts after a space as large as the badge (63x25 dp) or label (38x16 dp).
        badgeW = SystemUtil.dip2px(context, 63);
        badgeH = SystemUtil.dip2px(context, 25);
        labelW = SystemUtil.dip2px(context, 38);
        labelH = SystemUtil.dip2px(context, 16);
    }

    public void setValues(List<Message> messages) {
        this.mMessages = messages;
        notifyDataSetChanged();
    }

    /**
     * A null argument keeps the earlier value instead of clearing it.
     */
    public void setLogInfo(String userId, String liveId) {
        if (userId != null) {
            mUserId = userId;
        }
        if (liveId != null) {
            mLiveId = liveId;
        }
    }

    public List<Message> getMessages() {
        return mMessages;
    }

    /**
     * Clears the shared list itself, so the caller's list is emptied too.
     */
    public void clearMessage() {
        mMessages.clear();
        notifyDataSetChanged();
    }

    public void setOnLinkClickListener(OnLinkClickListener mOnLinkClickListener) {
        this.mOnLinkClickListener = mOnLinkClickListener;
    }

    public void setMessageObserver(MessageObserver observer) {
        mMessageObserver = observer;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MSG) {
            return new MsgViewHolder(FragmentChatItemBinding.inflate(mInflater, parent, false));
        } else {
            return new SysViewHolder(FragmentChatSystemItemBinding.inflate(mInflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Message message = mMessages.get(position);
        if (holder instanceof MsgViewHolder) {
            FragmentChatItemBinding itemBinding = ((MsgViewHolder) holder).getItemBinding();

            //badge:0是普通信息，1主讲，2助教,3：班主讲
            itemBinding.tvLabel.setVisibility(View.GONE);
            // Holders are recycled, so both views are hidden first and made visible again only
            // when this message's role or self status calls for it.
            itemBinding.ivUserBadge.setVisibility(View.GONE);
            // If both flags end up true, the label wins below and the badge view stays hidden.
            boolean isShowBadge = false, isShowLabel = false;
            switch (message.getRole()) {
                case 0:
                    //普通
                    boolean hasBadge = (message.getBadgeId() != -1 && !TextUtils.isEmpty(message.getBadgeUrl()));
                    // A badge needs both an id other than -1 and a non-empty image URL.
                    if (hasBadge) {
                        Glide.with(mContext).load(message.getBadgeUrl()).into(itemBinding.ivUserBadge);
                        isShowBadge = true;
                        // The manager's listener is looked up when the click happens, not when the
                        // row is bound, so a listener set later still receives clicks.
                        itemBinding.ivUserBadge.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                YDChatRoomManager.OnBadgeClickListener listener = YDChatRoomManager.getInstance().getOnBadgeClickListener();
                                if (listener != null) {
                                    listener.onBadgeClick(message.getBadgeId(), message.getBadgeUrl());
                                }
                            }
                        });
                    }
                    break;
                case 1:
                    //主讲
                    itemBinding.tvLabel.setBackgroundResource(R.drawable.chat_main_teacher_bg);
                    itemBinding.tvLabel.setText("主讲");
                    isShowLabel = true;
                    break;
                case 2:
                    //助教
                    itemBinding.tvLabel.setBackgroundResource(R.drawable.chat_sub_teacher_bg);
                    itemBinding.tvLabel.setText("助教");
                    isShowLabel = true;
                    break;
                case 3:
                    //班辅导
                    itemBinding.tvLabel.setBackgroundResource(R.drawable.chat_sub_teacher_bg);
                    itemBinding.tvLabel.setText("辅导");
                    isShowLabel = true;
                    break;
            }
            // For the user's own message, the badge image comes from the "img" entry of the
            // manager extension's "badge" map, whatever role the message has.
            if (message.isSelf()) {
                //自己发的信息，仅普通，
                Map<String, Object> extension = YDChatRoomManager.getInstance().getExtension();
                if (extension != null) {
                    if (extension.containsKey("badge") && extension.get("badge") instanceof Map<?, ?>) {
                        isShowBadge = true;
                        Map<String, Object> badge = (Map<String, Object>) extension.get("badge");
                        Glide.with(mContext).load(badge.get("img")).into(itemBinding.ivUserBadge);
                    }
                }

                // Own badges are never clickable; clearing the listener also drops one left from
                // an earlier binding of this holder.
                itemBinding.ivUserBadge.setOnClickListener(null);
            }

            CharSequence msg = getMsg(message);
            // Example: role 1 sent by self with a badge extension sets both flags; only the label
            // is shown, and the spacer uses the 38x16 dp label size.
            if (isShowLabel) {
                itemBinding.tvLabel.setVisibility(View.VISIBLE);
                msg = TextUtils.concat(SpanUtils.replaceImageSpan(mContext, R.drawable.ic_badge_for_white,
                        labelW, labelH), msg);
            } else if (isShowBadge) {
                itemBinding.ivUserBadge.setVisibility(View.VISIBLE);
                msg = TextUtils.concat(SpanUtils.replaceImageSpan(mContext, R.drawable.ic_badge_for_white,
                        badgeW, badgeH), msg);
            }

            // LinkMovementMethod lets the ClickableSpan and KEClickAndColorSpan from getMsg
            // receive taps; the transparent highlight suppresses the tap background.
            itemBinding.tvChatMsg.setMovementMethod(LinkMovementMethod.getInstance());
            itemBinding.tvChatMsg.setHighlightColor(SKResourceHelper.getInstance(mContext).
                    getColorByAttr(R.color.transparent));
            itemBinding.tvChatMsg.setText(msg);

            // The first row gets 9 dp top padding instead of 2 dp, so the list does not start
            // flush against the top edge.
            if (position == 0) {
                itemBinding.rlRoot.setPadding(SystemUtil.dip2px(mContext, 18), SystemUtil.dip2px(mContext, 9),
                        SystemUtil.dip2px(mContext, 18), SystemUtil.dip2px(mContext, 7));
            } else {
                itemBinding.rlRoot.setPadding(SystemUtil.dip2px(mContext, 18), SystemUtil.dip2px(mContext, 2),
                        SystemUtil.dip2px(mContext, 18), SystemUtil.dip2px(mContext, 9));
            }

        } else if (holder instanceof SysViewHolder) {
            FragmentChatSystemItemBinding systemItemBinding = ((SysViewHolder) holder).getSystemItemBinding();

            // Plain content is set first; the hand-raise and announcement branches below may
            // replace it.
            systemItemBinding.tvSysMsg.setText(message.getContent());

            // The text colour is chosen by matching the content against fixed status strings;
            // switching on a null String throws NullPointerException, so content must be non-null
            // here.
            switch (message.getContent()) {
                case "正在连接讨论区...":
                case "连接成功":
                    systemItemBinding.tvSysMsg.setTextColor(ContextCompat.getColor(mContext,
                            R.color.chat_sys_font_succ));
                    break;
                case "连接失败":
                case "进入讨论区失败":
                case "连接讨论区失败":
                    systemItemBinding.tvSysMsg.setTextColor(ContextCompat.getColor(mContext,
                            R.color.chat_sys_font_failed));
                    break;
                default:
                    //举手信息
                    if (4 == message.getRole() || 5 == message.getRole()) {
                        // Roles 4 and 5 (hand raises) show the formatted text from getMsg instead
                        // of the raw content, and this branch sets no colour.
                        systemItemBinding.tvSysMsg.setText(getMsg(message));
                    } else {
                        systemItemBinding.tvSysMsg.setTextColor(ContextCompat.getColor(mContext,
                                R.color.chat_sys_font_succ));
                    }
                    break;
            }

            // Type 2 runs after the switch, so it overrides the colour and the text with the
            // announcement prefix plus content, HTML-stripped and then rendered with links that go
            // to mOnLinkClickListener.
            if (message.getType() == 2) {
                //公告消息
                systemItemBinding.tvSysMsg.setTextColor(ContextCompat.getColor(mContext,
                        R.color.chat_sys_announcement));
                CharSequence announcement = TextUtils.concat(mContext.getString(R.string.chat_sys_msg_announcement),
                        message.getContent());
                SpanUtils.setTextViewHTML(systemItemBinding.tvSysMsg,
                        SpanUtils.stripHtml(announcement.toString()), mOnLinkClickListener);
            }

            // System rows get 12 dp top padding at position 0 and 6 dp elsewhere; the bottom
            // padding is always 6 dp.
            if (position == 0) {
                systemItemBinding.llRoot.setPadding(0, SystemUtil.dip2px(mContext, 12), 0,
                        SystemUtil.dip2px(mContext, 6));
            } else {
                systemItemBinding.llRoot.setPadding(0, SystemUtil.dip2px(mContext, 6), 0,
                        SystemUtil.dip2px(mContext, 6));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list lets the RecyclerView lay out before setValues is called.
        if (mMessages == null) {
            return 0;
        }
        return mMessages.size();
    }

    @Override
    public int getItemViewType(int position) {
        Message message = mMessages.get(position);
        // A null entry gets TYPE_MSG here even though isSysMessage would class it as system,
        // because this check comes first.
        if (message == null) {
            return TYPE_MSG;
        } else {
            if (isSysMessage(message)) {
                return TYPE_SYS;
            } else {
                return TYPE_MSG;
            }
        }
    }

    /**
     * Builds "nickname + body". Roles 4 and 5 return only a formatted hand-raise string. A null
     * message yields an empty string.
     */
    private CharSequence getMsg(Message message) {
        Spanned nickName = new SpannableString("");

        if (message == null) {
            return "";
        }

        String name = message.getName();
        //限制字符长度
        if (!TextUtils.isEmpty(name) && name.length() > 30 && message.getRole() != 4) {
            name = name.substring(0, 30);
        }
        if (name != null) {
            name = TextUtils.htmlEncode(name);
        }
        //角色:0,普通用户，1主讲，2助教，3:班主讲，4举手请求，5自己举手
        switch (message.getRole()) {
            case 0:
                nickName = Html.fromHtml(mContext.getString(R.string.chat_msg_student_new, name));
                break;
            case 1:
                nickName = Html.fromHtml(mContext.getString(R.string.chat_msg_teacher_new, name));
                break;
            case 2:
                nickName = Html.fromHtml(mContext.getString(R.string.chat_msg_assistant_new, name));
                break;
            case 3:
                nickName = Html.fromHtml(mContext.getString(R.string.chat_msg_assistant_new, name));
                break;
            // The hand-raise roles return early, skipping content, emoticons, links and quotes;
            // role 5 ignores the sender name entirely.
            case 4:
                return Html.fromHtml(mContext.getString(R.string.chat_msg_mic_common, name));
            case 5:
                return Html.fromHtml(mContext.getString(R.string.chat_msg_mic_self, "我 举手了"));
        }
        //如果是自己发的信息，不管什么角色都显示为teacher的颜色
        if (message.isSelf()) {
            nickName = Html.fromHtml(mContext.getString(R.string.chat_msg_teacher_new, name));
        }

        String content = message.getContent();
        // Emoticons are replaced at size 19.5 here; a link or quote below may rebuild msg from
        // different text.
        SpannableString msg = SpanUtils.replaceEmoticons(mContext, content, 19.5f);
        boolean hasLink = false;
        // Links are detected only for non-zero roles. Five characters are removed from the start
        // of the regex match and six from its end, and the span covers what is left. Example: a
        // 20-character match at index 2 (end 22) gives url = chars 7..15 (9 chars), and the span
        // runs from 2 to 22-11 = 11, exactly those 9 characters.
        if (message.getRole() != 0 && !TextUtils.isEmpty(content)) {
            //满足在指定要求的前提下判断是否带链接
            Pattern p = Pattern.compile(mContext.getString(R.string.chat_link_regex));
            Matcher m = p.matcher(content);
            if (m.find()) {
                final String text = content;
                final String url = text.substring(m.start() + 5, m.end() - 6);
                int start = m.start(), end = m.end();
                content = content.substring(0, start) + text.substring(start + 5, end - 6) + content.substring(end);
                // msg is rebuilt from the shortened content so the span offsets computed above
                // line up with the text.
                msg = SpanUtils.replaceEmoticons(mContext, content, 19.5f);
                hasLink = true;
                // A click first logs "LinkClick" with the live and user ids, then passes the URL
                // to the listener if one is set.
                msg.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("Liveid", mLiveId);
                        params.put("userid", mUserId);
                        YDCommonLogManager.getInstance().logWithActionName(mContext, "LinkClick", params);
                        if (mOnLinkClickListener != null) {
                            mOnLinkClickListener.onLinkClick(url);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                        ds.setColor(SKResourceHelper.getInstance(mContext).getColorByAttr(
                                R.attr.yd_color_main_2));
                    }
                }, start, end - 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Reply quotes are rebuilt as "回复" + name + ":" + text. Example: "回复Tom:hi>>>ok" gives
        // name1 = "Tom:" and "回复Tom:ok". The coloured span covers chars 2..6, which is "Tom:",
        // because "回复" is two characters.
        if (!TextUtils.isEmpty(content) && content.contains("回复") &&
                content.contains(":") && content.contains(">>>")) {
            if (content.split("回复").length > 1 && content.split("回复")[1].split(":").length > 0 && content.split(">>>").length > 1) {
                // 引用某某某
                String name1 = content.split("回复")[1].split(":")[0] + ":";
                CharSequence quoteSequence = TextUtils.concat("回复", name1, content.split(">>>")[1]);
                String quoteContent = quoteSequence.toString();
                //不带链接时才用引用内容重新生成
                if (!hasLink) {
                    msg = SpanUtils.replaceEmoticons(mContext, quoteContent, 19.5f);
                }
                msg.setSpan(new KEClickAndColorSpan(mContext,
                        SKResourceHelper.getInstance(mContext).getColorByAttr(R.attr.yd_color_text_3))
                        , 2, name1.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // The nickname prefix is always placed before the body, even when the body is empty.
        return TextUtils.concat(nickName, msg);

    }


    /**
     * Appends at the end, notifies that single index, then reports the message to the observer.
     */
    public void addSingleData(Message message) {
        mMessages.add(message);
        notifyItemInserted(getItemCount() - 1);
        onMessageReceive(message);
    }

    /**
     * Wraps a message sent by this user, marks it as self, and also records it in the manager
     * through addMastMessage before notifying.
     */
    public void addSingleChatMessage(ChatRoomMessage msg) {
        Message message = new Message(msg);
        message.setSelf(true);   //自己发送的信息
        mMessages.add(message);
        YDChatRoomManager.getInstance().addMastMessage(message);
        notifyItemInserted(getItemCount() - 1);
        onMessageReceive(message);
    }

    //添加历史记录信息
    public void addHistoryChatMessages(List<ChatRoomMessage> msgs) {
        // Keeps only text messages with a sender extension and non-blank content. Adding each with
        // addFirst reverses the batch, and the result goes in front of the existing rows.
        Deque<Message> all = new ArrayDeque<>();
        Deque<Message> teacherOnly = new ArrayDeque<>();
        for (ChatRoomMessage msg : msgs) {
            if (msg == null) {
                //如果当前信息为空，过滤掉
                continue;
            }
            // An exception from one message is logged and skipped, so the rest of the batch is
            // still processed.
            try {
                if (msg.getChatRoomMessageExtension() != null &&
                        msg.getChatRoomMessageExtension().getSenderExtension() != null) {
                    //获取当前消息发送者的角色
                    Integer role = (Integer) msg.getChatRoomMessageExtension().getSenderExtension().get("role");
                    if (msg.getMsgType() == MsgTypeEnum.text) {
                        String content = msg.getContent();
                        if (content != null && content.trim().length() > 0) {
                            Message message = new Message(msg, true);
                            if (msg.getRemoteExtension() != null && !msg.getRemoteExtension().isEmpty()) {
                                message.setExtension(msg.getRemoteExtension());
                            }
                            message.setRole(role);
                            // addFirst reverses the order of the incoming list, for both lists.
                            all.addFirst(message);
                            // The teacher-only list takes roles 1, 2 and 3, plus any message sent
                            // from the current user's account.
                            if (1 == role || 3 == role || 2 == role || TextUtils.equals(YDChatRoomManager.getInstance().getUserAccId(), msg.getFromAccount())) {
                                teacherOnly.addFirst(message);
                            }
                        }

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Which list is shown depends on the manager's current mode; an empty list causes no
        // insertion or notification.
        if (YDChatRoomManager.getInstance().isSeeTeacherOnly()) {
            if (teacherOnly.size() > 0) {
                mMessages.addAll(0, teacherOnly);
                notifyItemRangeInserted(0, teacherOnly.size());
            }
        } else if (all.size() > 0) {
            mMessages.addAll(0, all);
            notifyItemRangeInserted(0, all.size());
        }
        // The manager's full list always receives every kept message, even in teacher-only mode,
        // so closeSeeTeacherOnly can show them later.
        YDChatRoomManager.getInstance().getAllMessage().addAll(0, all);
    }

    /**
     * Marks the message as sent and redraws that row; out-of-range positions are ignored.
     */
    public void refreshData(int position) {
        if (position >= 0 && position < mMessages.size()) {
            mMessages.get(position).setSent(true);
            notifyItemChanged(position);
        }
    }

    public void addCommonMessages(List<Message> messages) {
        // The size is read before addAll so the notified range starts at the old end: 10 items
        // plus 3 new ones gives positions 10 to 12.
        int size = getItemCount();
        int count = messages.size();
        mMessages.addAll(messages);
        notifyItemRangeInserted(size, count);
        for (Message message : messages) {
            onMessageReceive(message);
        }
    }

    /**
     * Replaces the rows with the manager's teacher messages and rebinds everything, since
     * positions are no longer comparable.
     */
    public void changeToSeeTeacherOnly() {
        if (mMessages != null) {
            mMessages.clear();
            mMessages.addAll(YDChatRoomManager.getInstance().getTeacherMessages());
            notifyDataSetChanged();
        }
    }

    /**
     * Restores every message the manager holds and rebinds everything.
     */
    public void closeSeeTeacherOnly() {
        if (mMessages != null) {
            mMessages.clear();
            mMessages.addAll(YDChatRoomManager.getInstance().getAllMessage());
            notifyDataSetChanged();
        }
    }


    /**
     * Turns record items into Message objects in their original order (addLast). Items with blank
     * values are dropped. Type is 0 for chat, 2 for notice and 4 for point-max; otherwise the
     * Message default is kept. No observer is notified here.
     */
    public void addRecordMessages(List<RecordMessageItem> list) {
        Deque<Message> tempMessages = new ArrayDeque<>();
        Deque<Message> messages = new ArrayDeque<>();
        for (RecordMessageItem item : list) {
            try {
                String content = item.getValue();
                if (content != null && content.trim().length() > 0) {
                    Message message = new Message();
                    if (item.isChatMessage()) {
                        message.setType(0);
                    } else if (item.isNotice()) {
                        message.setType(2);
                    } else if (item.isPointMax()) {
                        message.setType(4);
                    }
                    message.setRole(item.getSenderRole());
                    message.setContent(item.getValue());
                    message.setName(item.getSenderNickName());
                    message.setTime(item.getSendTime());
                    message.setSent(true);
                    message.setAvatar(item.getSenderAvatar());
                    if (item.getBadge() != null) {
                        message.setBadgeId(item.getBadge().getId());
                        message.setBadgeUrl(item.getBadge().getImg());
                    }
                    tempMessages.addLast(message);
                    // In teacher-only mode, role-0 items still go into the manager's full list but
                    // are not displayed.
                    if (YDChatRoomManager.getInstance().isSeeTeacherOnly() && item.getSenderRole() == 0) {
                        continue;
                    }
                    messages.addLast(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (tempMessages.size() > 0) {
            YDChatRoomManager.getInstance().getAllMessage().addAll(tempMessages);
        }
        if (messages.size() > 0) {
            mMessages.addAll(messages);
            // The start index is the new size minus the added count, which equals the size before
            // the append.
            notifyItemRangeInserted(mMessages.size() - messages.size(), messages.size());
        }
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach the row's views without looking
     * them up again.
     */
    static class MsgViewHolder extends RecyclerView.ViewHolder {
        private FragmentChatItemBinding mItemBinding;

        MsgViewHolder(FragmentChatItemBinding itemBinding) {
            super(itemBinding.getRoot());
            mItemBinding = itemBinding;
        }

        FragmentChatItemBinding getItemBinding() {
            return mItemBinding;
        }
    }

    static class SysViewHolder extends RecyclerView.ViewHolder {
        private FragmentChatSystemItemBinding mSystemItemBinding;

        public SysViewHolder(FragmentChatSystemItemBinding systemItemBinding) {
            super(systemItemBinding.getRoot());
            mSystemItemBinding = systemItemBinding;
        }

        public FragmentChatSystemItemBinding getSystemItemBinding() {
            return mSystemItemBinding;
        }
    }

    /**
     * Receives the content and sender account of each appended non-system message.
     */
    public interface MessageObserver {
        void onMessageReceive(String message, String fromAccount);
    }


    /**
     * System rows are null messages, types 2, 3 and 4, or content that
     * ChatRoomFragment.isSystemMsg recognises.
     */
    private boolean isSysMessage(Message message) {
        if (message == null || message.getType() == 3 || message.getType() == 4 ||
                message.getType() == 2 || ChatRoomFragment.isSystemMsg(message.getContent())) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * System messages are never reported, and nothing happens until an observer has been set.
     */
    private void onMessageReceive(Message message) {
        if (!isSysMessage(message) && mMessageObserver != null) {
            mMessageObserver.onMessageReceive(message.getContent(), message.getFromAccount());
        }
    }
}
