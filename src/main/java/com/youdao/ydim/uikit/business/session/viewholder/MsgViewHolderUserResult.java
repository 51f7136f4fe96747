/*
 * Renders an answer-result message as a text bubble. convert stores the UserResultAttachment
 * before the base class binds. bindContentView styles the bubble by direction, then adds or clears
 * a crown drawable from the attachment's result, and shows the attachment's message as the text.
 */
package com.youdao.ydim.uikit.business.session.viewholder;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.youdao.ydim.R;
import com.youdao.ydim.uikit.api.NimUIKit;
import com.youdao.ydim.uikit.business.session.emoji.MoonUtil;
import com.youdao.ydim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.youdao.ydim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.youdao.ydim.uikit.common.util.sys.ScreenUtil;
import com.youdao.ydim.uikit.impl.NimUIKitImpl;
import com.youdao.ydimtask.message.attachment.UserResultAttachment;

/*
答案结果
 */
public class MsgViewHolderUserResult extends MsgViewHolderText {

    private ImageView taskIcon;
    private ImageView crownIcon;
    private UserResultAttachment attachment;

    public MsgViewHolderUserResult(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, IMMessage message, int position, boolean isScrolling) {
        // The cast requires a UserResultAttachment, and it is stored before super.convert so that
        // the binding hooks read this message's attachment.
        this.attachment = (UserResultAttachment) message.getAttachment();
        super.convert(holder, message, position, isScrolling);
    }

    @Override
    protected int getContentResId() {
        return R.layout.task_message;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
        taskIcon = findViewById(R.id.task_icon);
        crownIcon = findViewById(R.id.crown_icon);
    }

    /**
     * Also wires taps to onItemClick and long presses to the shared long-click listener.
     */
    @Override
    protected void bindContentView() {
        layoutDirection();
        layoutStatus();
        bodyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        // The emoji-aware text setter replaces plain setText so that face expressions in the
        // result message render as image spans.
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), bodyTextView, getDisplayText(), ImageSpan.ALIGN_BOTTOM);
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        bodyTextView.setOnLongClickListener(longClickListener);
    }

    @Override
    protected void layoutDirection() {
        // Only the background and the text colour differ by direction; both sides use the same
        // 16/11/16/10 dp padding.
        if (isReceivedMessage()) {
            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            bodyTextView.setTextColor(Color.parseColor("#FF36404A"));
            bodyTextView.setPadding(ScreenUtil.dip2px(16), ScreenUtil.dip2px(11), ScreenUtil.dip2px(16), ScreenUtil.dip2px(10));
        } else {
            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            bodyTextView.setTextColor(context.getResources().getColor(R.color.color_chat_voice));
            bodyTextView.setPadding(ScreenUtil.dip2px(16), ScreenUtil.dip2px(11), ScreenUtil.dip2px(16), ScreenUtil.dip2px(10));
        }
    }

    private void layoutStatus() {
        // Both image views stay hidden because the crown is drawn as a compound drawable on the
        // text instead.
        crownIcon.setVisibility(View.GONE);
        taskIcon.setVisibility(View.GONE);
        // A true result puts the crown at the end of the text, in the right-hand drawable slot.
        if (attachment.getResult()) {
            bodyTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ydim_ic_crown), null);
        } else {
            // Cleared explicitly because compound drawables persist on the TextView, so a view
            // last bound to a true result would otherwise keep its crown.
            bodyTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    protected String getDisplayText() {
        return attachment.getMessage();
    }
}
