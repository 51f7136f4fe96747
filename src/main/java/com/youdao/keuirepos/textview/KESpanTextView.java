/*
 * Shows a string with one range enlarged, recolored and set in a monospace typeface. The two
 * shorter setText overloads fill in the default black color, and the first also a 1.5 scale,
 * before calling the five-argument form.
 */
package com.youdao.keuirepos.textview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.youdao.keuirepos.R;

/**
 *
 *@describe 对文本中的指定部分进行放大凸显效果
 *
 */
public class KESpanTextView extends AppCompatTextView {

    Context mContext;

    public KESpanTextView(Context context) {
        super(context);
        this.mContext = context;
    }

    public KESpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public KESpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    int focusTextSize = R.dimen.ke_ts_19;
    int normalTextSize = R.dimen.ke_ts_13;

    public void setText(String str, int firstPos, int length) {
        setText(str, firstPos, length, mContext.getResources().getColor(R.color.ke_general_black), 1.5f);
    }

    public void setText(String str, int firstPos, int length, float f) {
        setText(str, firstPos, length, mContext.getResources().getColor(R.color.ke_general_black), f);
    }

    /**
     * 从firstPos到length之间的部分以指定颜色和倍数放大凸显
     */
    public void setText(String str, int firstPos, int length, int color, float f) {

        // length is used as the span end, an exclusive index, not as a count: for "Total 42" with
        // firstPos 6 and length 8, "42" is styled.
        SpannableString spannableString = new SpannableString(str);
        TypefaceSpan typefaceSpan = new TypefaceSpan("monospace");
        spannableString.setSpan(typefaceSpan, firstPos,
                length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan fcs = new ForegroundColorSpan(color);
        spannableString.setSpan(fcs, firstPos, length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The scale multiplies the view's current text size, e.g. 1.5 turns 14px into 21px for the
        // range.
        RelativeSizeSpan rss = new RelativeSizeSpan(f);
        spannableString.setSpan(rss, firstPos, length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        setText(spannableString);
    }

}
