/*
 * A debug panel, inflated from a layout, that shows a page URL and a growing console log. Callers
 * push data in through setUrl and addConsoleLog. The log view starts with a header line, and each
 * call appends one line to it.
 */
package com.youdao.square.view;

import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.youdao.square.R;

public class WebDevView extends FrameLayout {

    private final TextView mTvUrl;
    private final TextView mTvConsoleLog;

    public WebDevView(Context context) {
        this(context, null);
    }

    public WebDevView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebDevView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = View.inflate(context, R.layout.view_web_dev, this);

        mTvUrl = (TextView) root.findViewById(R.id.tv_url);
        mTvConsoleLog = (TextView) root.findViewById(R.id.tv_console_log);
        mTvConsoleLog.setText("console log:" + "\n");
        mTvUrl.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Selection.selectAll((Spannable) mTvUrl.getText());
                // Returning false leaves the long press unconsumed, so the text view's own
                // long-click handling still runs after the whole URL is selected.
                return false;
            }
        });
    }

    public void setUrl(String url) {
        mTvUrl.setText(url);
    }

    public void addConsoleLog(String log) {
        CharSequence now = mTvConsoleLog.getText();
        // Each entry goes on a new line: after the header, addConsoleLog("a") gives the text
        // "console log:\na\n".
        String text = now + log + "\n";
        mTvConsoleLog.setText(text);
    }
}
