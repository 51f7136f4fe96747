/*
 * A text view that shrinks its font so the measured text fits a width limit. It registers itself
 * as its own TextWatcher, so every text change recomputes the size. It measures the text with a
 * private paint fixed at the original size, then scales that size by width over text length. The
 * limit is maxWidth when positive, or otherwise the measured width. If that width is still 0,
 * resizing waits for the next onMeasure.
 */
package com.youdao.keuirepos.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.youdao.keuirepos.R;

/**
 *@describe 自动调整字号的textview
 *
 */
public class KEAutoResizeTextView extends AppCompatTextView implements TextWatcher {

    /**
     * Stays at mOriginTextSize, so measurements are taken at the original size and the scaling
     * ratio applies to that size rather than to the current one.
     */
    private Paint mPaint;
    private float mOriginTextSize;
    /**
     * A positive value overrides the measured width as the fitting limit; it can come from the
     * YTextView_maxWidth attribute or from either setter.
     */
    private float maxWidth = 0;
    private boolean needRemeasure = false;

    public void setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
    }

    public KEAutoResizeTextView(Context context) {
        this(context, null);
    }

    public KEAutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KEAutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.YTextView, defStyleAttr, 0);
        maxWidth = a.getDimension(R.styleable.YTextView_maxWidth, 0);
        a.recycle();

        init();
    }

    private void init() {
        mPaint = new TextPaint();
        // Captures the size from XML or the theme before any resizing.
        mOriginTextSize = getTextSize();
        mPaint.setTextSize(mOriginTextSize);

        this.addTextChangedListener(this);
    }

    public void setTextViewMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();

        float textLen = mPaint.measureText(str + editable.length() * 2);
        if (maxWidth > 0) {
            reSizeText(maxWidth, textLen);
        } else {
            reSizeText(getMeasuredWidth(), textLen);
        }
    }

    private void reSizeText(float widthSpec, float textLen) {

        // Width not known yet; resize again after the next measure
        if(widthSpec == 0) {
            needRemeasure = true;
            return;
        }

        if (textLen > widthSpec) {
            // Scales linearly, e.g. original 40px, width 200 and text length 250 give 40*200/250 =
            // 32px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mOriginTextSize * widthSpec / textLen);
        } else {
            // Text that fits goes back to the original size, so earlier shrinking is undone.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mOriginTextSize);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (needRemeasure) {
            // Runs after super.onMeasure so getMeasuredWidth is valid; the flag is cleared so
            // later measures do not resize again.
            reSizeText(getMeasuredWidth(), mPaint.measureText(getText().toString()));
            needRemeasure = false;
        }
    }

}
