/*
 * Builds its layout in code, a vertical box padded by 20 dp on each side holding a spinner and a
 * hidden text line, which setLoadingText fills and shows.
 */
package com.youdao.ydmaterial;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal loading box: a spinner and an optional line of text. Touches outside do not
 * close it; the back key does.
 */
public class YDLoadingDialog extends Dialog {

    private final TextView loadingTextView;

    public YDLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp in pixels for this display, e.g. 60 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        loadingTextView = new TextView(context);
        loadingTextView.setPadding(0, padding / 2, 0, 0);
        // Hidden until setLoadingText gets non-empty text, so by default the box shows only the
        // spinner.
        loadingTextView.setVisibility(View.GONE);
        layout.addView(loadingTextView);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    /**
     * resId must name a string resource, or getString throws Resources.NotFoundException.
     */
    public void setLoadingText(int resId) {
        setLoadingText(getContext().getString(resId));
    }

    /**
     * Empty text hides the line.
     */
    public void setLoadingText(CharSequence text) {
        loadingTextView.setText(text);
        // Null counts as empty, so null text hides the line as well.
        loadingTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
