/*
 * Displays a course-reminder message whose content is HTML, parsing it into spans and logging a
 * show event on every bind. It reuses MsgViewHolderText's bodyTextView field but points it at a
 * separate view in its own layout. getDisplayText is overridden to read the RemindCourseAttachment
 * content instead of the message text.
 */
package com.youdao.ydim.uikit.business.session.viewholder;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.ydim.R;
import com.youdao.ydim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.youdao.ydimtask.common.CommonLogUtil;
import com.youdao.ydimtask.message.attachment.RemindCourseAttachment;

public class MsgViewHolderHtmlText extends MsgViewHolderText {


    public MsgViewHolderHtmlText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = (TextView) findViewById(R.id.nim_message_item_html_text_body);
    }

    @Override
    protected void bindContentView() {
        layoutDirection();
        // The text view gets its own click and long-click listeners, so taps on the body still
        // reach onItemClick and the shared long-click handler.
        bodyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        bodyTextView.setText(fromHtml(getDisplayText()));
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        bodyTextView.setOnLongClickListener(longClickListener);

        // This runs on each bind, so scrolling the item back into view logs it again.
        YDCommonLogManager.getInstance().logWithActionName(context, "Team_Reminder_LiveShow",
                CommonLogUtil.INSTANCE.getCommonLogMap(message.getSessionId()));
    }

    @Override
    protected String getDisplayText() {
        return ((RemindCourseAttachment) message.getAttachment()).getContent();
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_html_text;
    }


    @SuppressLint("NewApi")
    private Spanned fromHtml(String source) {
        // Null or empty content gives a single-space span rather than empty text.
        if (TextUtils.isEmpty(source)) {
            return new SpannableString(" ");
        }
        // 去掉所有反斜杠
        if (source.contains("\\")) {
            // Backslashes are stripped so they never reach the HTML parser.
            source = source.replace("\\", "");
        }

        // 用 html_tag 模板包装内容
        source = String.format(context.getString(R.string.html_tag), source);
        // API 24 and above take the mode flag; older releases use the single-argument overload,
        // and the NewApi suppression covers this guarded call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }
}
