/*
 * Renders a chat message whose attachment is a service link card. bindContentView puts the
 * attachment title in the subtitle, then picks the header text, icon and optional deadline from
 * the attachment's type string and logs a show event. onItemClick opens the link unless its expiry
 * time has passed, then logs a type-specific click event. Both kinds of event go through doLog,
 * which adds the attachment URL to the session's common log map.
 */
package com.youdao.ydim.uikit.business.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.ydim.R;
import com.youdao.ydim.uikit.common.ToastHelper;
import com.youdao.ydim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.youdao.ydimtask.common.CommonLogUtil;
import com.youdao.ydimtask.common.JumpManager;
import com.youdao.ydimtask.common.TimeUtil;
import com.youdao.ydimtask.message.attachment.ServiceLinkAttachment;

import java.util.HashMap;

public class MsgViewHolderServiceLink extends MsgViewHolderBase {

    private TextView title;// 主标题
    private TextView content;// 副标题
    private TextView stopTime;// 截至时间
    private ImageView icon; // 图标


    public MsgViewHolderServiceLink(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_service_link;
    }

    @Override
    protected void inflateContentView() {
        title = (TextView) findViewById(R.id.title);
        content = (TextView) findViewById(R.id.content);
        stopTime = (TextView) findViewById(R.id.stop_time);
        icon = (ImageView) findViewById(R.id.icon);
    }

    @Override
    protected void bindContentView() {
        // The base class's badge and member views are hidden on every bind, whichever side the
        // message is on.
        badgeImageViewLeft.setVisibility(View.GONE);
        badgeImageViewRight.setVisibility(View.GONE);
        memberViewLeft.setVisibility(View.GONE);
        memberViewRight.setVisibility(View.GONE);

        // A null attachment returns before the reset below, so the views keep whatever the
        // previous bind left in them.
        ServiceLinkAttachment data = (ServiceLinkAttachment) message.getAttachment();
        if (data == null) {
            return;
        }

        // The reset must come before the type switch because view holders are reused: without it,
        // a recycled HOMEWORK card's deadline and icon would show on a card of another type.
        content.setText(data.getTitle());
        title.setText("");
        icon.setImageDrawable(null);
        stopTime.setVisibility(View.GONE);
        // With no type the title and icon stay cleared, the deadline hidden, and no show
        // event is logged.
        if (TextUtils.isEmpty(data.getType())) {
            return;
        }
        // A non-empty type that matches no case keeps the cleared header and icon and logs no show
        // event.
        switch (data.getType()) {
            case "COURSE_PLAYBACK":
                title.setText("课程回放");
                icon.setImageResource(R.drawable.ydim_ic_review);
                doLog("Team_Reminder_VideoShow");
                break;
            case "HOMEWORK":
                title.setText("练习");
                stopTime.setVisibility(View.VISIBLE);
                // The deadline is formatted as month.day with the suffix appended, so a deadline
                // on 3 March shows "03.03截止".
                stopTime.setText(TimeUtil.getDateTimeString(data.getDeadline(), "MM.dd") + "截止");
                icon.setImageResource(R.drawable.ydim_ic_practice);
                doLog("Team_Reminder_HmwkShow");
                break;
            case "QUIZ":
                title.setText("测试");
                icon.setImageResource(R.drawable.ydim_ic_test);
                doLog("Team_Reminder_QuizShow");
                break;
            case "BANXUE":
                title.setText("伴学");
                icon.setImageResource(R.drawable.ydim_ic_banxue);
                doLog("Team_Reminder_ArticleShow");
                break;
            case "REPORT":
                title.setText("学习报告");
                icon.setImageResource(R.drawable.ydim_ic_report);
                doLog("Team_Reminder_ReportShow");
                break;
        }

    }

    /**
     * Reads the attachment from the current message again and returns without logging if it is
     * null; the session-based common map is extended with the link URL under "url".
     */
    private void doLog(String actionName) {
        HashMap<String, String> map = CommonLogUtil.INSTANCE.getCommonLogMap(message.getSessionId());
        ServiceLinkAttachment data = (ServiceLinkAttachment) message.getAttachment();
        if (data == null) {
            return;
        }
        map.put("url", data.getUrl());
        YDCommonLogManager.getInstance().logWithActionName(context, actionName, map);
    }

    @Override
    protected void onItemClick() {
        // Base click handling runs first, even when the attachment is null or expired.
        super.onItemClick();
        ServiceLinkAttachment attachment = (ServiceLinkAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        // The expiry time is compared with the device clock: an expireTime of 1000 against a
        // current time of 2000 shows the toast and skips both the jump and the click log, while
        // equal values still jump.
        if (attachment.getExpireTime() < System.currentTimeMillis()) {
            ToastHelper.showToast(context, "课程已过期");
            return;
        }
        JumpManager.INSTANCE.jumpByLink(context, attachment.getUrl());

        // The click event is logged after the jump is requested; unknown types jump but log
        // nothing. A null type also logs nothing.
        if (attachment.getType() == null) {
            return;
        }
        switch (attachment.getType()) {
            case "COURSE_PLAYBACK":
                doLog("Team_Reminder_VideoClick");
                break;
            case "HOMEWORK":
                doLog("Team_Reminder_HmwkClick");
                break;
            case "QUIZ":
                doLog("Team_Reminder_QuizClick");
                break;
            case "BANXUE":
                doLog("Team_Reminder_ArticleClick");
                break;
            case "REPORT":
                doLog("Team_Reminder_ReportClick");
                break;
        }
    }

    /**
     * Both sides use the same drawable, so a sent card and a received card get the same
     * background.
     */
    @Override
    protected int leftBackground() {
        return R.drawable.ydim_bg_customize_file;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.ydim_bg_customize_file;
    }
}
