/*
 * Renders a chat message that carries a TaskAttachment as a tappable text bubble. convert stores
 * the attachment and this session's TaskDataHelper from TaskDatas before the base class binds.
 * bindContentView and onItemClick both work out isCurrent from the helper, and layoutDirection
 * then styles the bubble by direction and by isCurrent. Tapping a bubble whose question is still
 * current opens TaskAnswerActivity for a result.
 */
package com.youdao.ydim.uikit.business.session.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.youdao.ydimtask.activity.TaskAnswerActivity;
import com.youdao.ydimtask.common.TaskDataHelper;
import com.youdao.ydimtask.common.TaskDatas;
import com.youdao.ydimtask.message.attachment.TaskAttachment;

/**
 * 任务消息
 */
public class MsgViewHolderTask extends MsgViewHolderText {

    TaskAttachment attachment;
    TaskDataHelper helper;
    private ImageView taskIcon;
    private ImageView crownIcon;
    /**
     * 是否为当前进行中的任务问题
     */
    private boolean isCurrent = true;

    public MsgViewHolderTask(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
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

    @Override
    public void convert(BaseViewHolder holder, IMMessage message, int position, boolean isScrolling) {
        // The cast requires the message's attachment to be a TaskAttachment; any other type throws
        // ClassCastException here.
        attachment = (TaskAttachment) message.getAttachment();
        // Null when TaskDatas holds no data for this session; the bind and click paths then skip
        // the isCurrent check.
        helper = TaskDatas.INSTANCE.get(message.getSessionId());
        // Both fields are set before delegating so that the hooks run during the base binding see
        // this message's data, not the previous one's.
        super.convert(holder, message, position, isScrolling);
    }

    @Override
    protected void bindContentView() {
        // A bubble is current only if its question id matches the helper's current question and
        // the helper reports that a task is in progress.
        if (helper != null) {
            // 只是当前一问有效
            isCurrent = TextUtils.equals(helper.getCurrentQuestionId(), attachment.getQuestionId()) && helper.isInTask();
        }
        layoutDirection();
        bodyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), bodyTextView, getDisplayText(), ImageSpan.ALIGN_BOTTOM);
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        bodyTextView.setOnLongClickListener(longClickListener);
    }

    @Override
    protected void onItemClick() {
        // Computed again at tap time because the task state may have changed since binding. A
        // question that is no longer current then neither opens the answer screen nor keeps its
        // active styling.
        if (helper != null) {
            // 只是当前一问有效
            isCurrent = TextUtils.equals(helper.getCurrentQuestionId(), attachment.getQuestionId()) && helper.isInTask();
        }
        layoutDirection();
        if (isCurrent && helper != null) {
            // This needs the holder's context to be an Activity. The final flag is the inverse of
            // helper.isAnswering().
            TaskAnswerActivity.Companion.startForResult((Activity) context, message.getSessionId(), attachment.getQuestionId(), attachment.getQuizId(), !helper.isAnswering());
        }
    }

    @Override
    protected void layoutDirection() {
        // The task icon comes from a compound drawable on the text, so the separate ImageView
        // stays hidden.
        taskIcon.setVisibility(View.GONE);
        // Received bubbles use the left background and the img_task icons. Sent bubbles use the
        // right background and the ic_task_mine icons. In each case isCurrent chooses between the
        // normal and the disabled icon and text colour.
        if (isReceivedMessage()) {
            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            bodyTextView.setPadding(ScreenUtil.dip2px(16), ScreenUtil.dip2px(11), ScreenUtil.dip2px(16), ScreenUtil.dip2px(10));
            if (isCurrent) {
                bodyTextView.setTextColor(Color.parseColor("#FF36404A"));
                bodyTextView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.img_task), null, null, null);
                bodyTextView.setCompoundDrawablePadding(ScreenUtil.dip2px(6));
            } else {
                bodyTextView.setTextColor(Color.parseColor("#FFAAB0B6"));
                bodyTextView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.img_task_disabled), null, null, null);
                bodyTextView.setCompoundDrawablePadding(ScreenUtil.dip2px(6));
            }
        } else {
            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            bodyTextView.setTextColor(Color.WHITE);
            bodyTextView.setPadding(ScreenUtil.dip2px(16), ScreenUtil.dip2px(11), ScreenUtil.dip2px(16), ScreenUtil.dip2px(10));
            if (isCurrent) {
                bodyTextView.setTextColor(Color.parseColor("#FFFFFFFF"));
                bodyTextView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_task_mine_normal), null, null, null);
                bodyTextView.setCompoundDrawablePadding(ScreenUtil.dip2px(6));
            } else {
                bodyTextView.setTextColor(Color.parseColor("#99FFFFFF"));
                bodyTextView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_task_mine_disabled), null, null, null);
                bodyTextView.setCompoundDrawablePadding(ScreenUtil.dip2px(6));
            }
        }
    }

    @Override
    protected String getDisplayText() {
        // The index is shown one-based, so a curIndex of 0 displays as 1 after the fixed prefix.
        return "管理员发起了任务" + (attachment.getCurIndex() + 1);
    }
}
