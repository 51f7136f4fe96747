/*
 * A clickable text span that draws in a fixed color without an underline and forwards taps to an
 * optional listener.
 */
package com.youdao.keuirepos.textview;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 *
 *@describe textview上设置的部分点击事件
 *
 */
public class KEClickAndColorSpan extends ClickableSpan {

    private final int spanColor;
    private ClickTextListener clickTextListener;

    public KEClickAndColorSpan(Context context, int color) {
        this.spanColor = color;
    }

    public void setClickTextListener(ClickTextListener clickTextListener) {
        this.clickTextListener = clickTextListener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Called first, so the color and underline settings below override the link style it
        // applies.
        super.updateDrawState(ds);
        //设置点击处的颜色
        ds.setColor(spanColor);
        //去除点击时处的下划线
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
        // Taps do nothing until a listener is set.
        if (clickTextListener != null) {
            clickTextListener.onClickText();
        }
    }

    public interface ClickTextListener {
        void onClickText();
    }
}
