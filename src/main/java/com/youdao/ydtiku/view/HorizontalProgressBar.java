/*
 * Draws progress as one rounded rectangle whose length is progress/max of the view width, filled
 * with a left-to-right gradient. The setters clamp their input and invalidate, so the next onDraw
 * works from the latest max, progress and colours.
 */
package com.youdao.ydtiku.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The recording sheets' time bar: a rounded bar filled from the left in a gradient, progress out
 * of max.
 */
public class HorizontalProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMax = 100;
    private int mProgress = 0;
    private int mStartColor = Color.RED;
    private int mEndColor = Color.RED;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        // A floor of 1 keeps onDraw from dividing by zero.
        mMax = Math.max(1, max);
        invalidate();
    }

    public int getMax() {
        return mMax;
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Colours as "#AARRGGBB" strings, from the bar's start to its end.
     */
    public void setGradientColor(String startColor, String endColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        mStartColor = Color.parseColor(startColor);
        mEndColor = Color.parseColor(endColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // E.g. a 300 px wide bar at progress 40 of 100 fills 120 px; at progress 0 nothing is
        // drawn.
        float width = getWidth() * (float) mProgress / mMax;
        if (width <= 0) {
            return;
        }
        mRect.set(0, 0, width, getHeight());
        // The gradient spans only the filled part, so the end colour sits at the tip of the
        // progress.
        mPaint.setShader(new LinearGradient(0, 0, width, 0, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
