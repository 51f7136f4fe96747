package com.youdao.ydliveplayer.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of a quiz question or choice. No formula renderer is at hand, so formulas are shown as
 * their source text.
 */
public class LaTeXtView extends AppCompatTextView {

    public LaTeXtView(Context context) {
        super(context);
    }

    public LaTeXtView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LaTeXtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextAndParseFormulaWith(CharSequence text) {
        setText(text);
    }

    /**
     * Shows an html text (see WebviewUtils.convertTikuStringToHtml).
     */
    public void setDisplayText(String html) {
        setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
    }
}
