/*
 * Renders a shared-question message card whose content comes entirely from its layout, so
 * inflateContentView binds nothing and bindContentView only hides badge and member views. A tap
 * first runs the base click handling and then logs a recognition-result event tagged with whether
 * the session is a team. It then opens the questions screen with the attachment's question list.
 */
package com.youdao.ydim.uikit.business.session.viewholder;

import android.view.View;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.magneto.activity.QuestionsActivity;
import com.youdao.ydim.R;
import com.youdao.ydim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.youdao.ydim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.youdao.ydimtask.common.CommonLogUtil;
import com.youdao.ydimtask.message.attachment.QuestionShareAttachment;

import java.util.HashMap;

public class MsgViewHolderQuestionShare extends MsgViewHolderBase {


    public MsgViewHolderQuestionShare(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {

    }

    @Override
    protected int getContentResId() {
        return R.layout.holder_share_question_message;
    }

    @Override
    protected void bindContentView() {
        // Badge and member views are hidden on both the left and the right, whatever the message's
        // direction.
        badgeImageViewLeft.setVisibility(View.GONE);
        badgeImageViewRight.setVisibility(View.GONE);
        memberViewLeft.setVisibility(View.GONE);
        memberViewRight.setVisibility(View.GONE);

    }

    @Override
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        // Only delegates to the base conversion, with nothing added.
        super.convert(holder, data, position, isScrolling);

    }

    @Override
    protected void onItemClick() {
        // Base click behaviour runs before logging and navigation.
        super.onItemClick();
        HashMap<String, String> map = new HashMap<>();
        // Only team sessions merge in the session's common log map. For a one-to-one session the
        // map sent is just isTm set to false.
        if (message.getSessionType() == SessionTypeEnum.Team) {
            HashMap<String, String> mapTm = CommonLogUtil.INSTANCE.getCommonLogMap(message.getSessionId());
            map.putAll(mapTm);
        }
        // isTm is put after the merge, so it overwrites any isTm key the common map carried.
        map.put("isTm", String.valueOf(message.getSessionType() == SessionTypeEnum.Team));
        YDCommonLogManager.getInstance().logWithActionName(context, "Team_QRecogResult", map);
        // 跳转到题目页面
        QuestionShareAttachment attachment = (QuestionShareAttachment) message.getAttachment();
        // The cast assumes the attachment is a QuestionShareAttachment.
        QuestionsActivity.Companion.startActivity(context, attachment.getQuestions());

    }

    @Override
    protected int leftBackground() {
        return R.drawable.ydim_bg_customize_file;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.ydim_bg_customize_file;
    }

}
