/*
 * Draws a translucent circle centred in the layout whose radius is a third of the smaller side
 * times a scale. The scale comes from setRippleScale, which the breathing ObjectAnimator drives by
 * property name and recording code can call with the volume; stopVolumeAnimation puts it back to
 * 1. Only one breathing animator runs at a time, and it is cancelled when the view leaves its
 * window.
 */
package com.youdao.ydtiku.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The ring behind the record button: it breathes (grows and shrinks) while the sheet waits and
 * follows the microphone volume while recording.
 */
public class RippleBackground extends RelativeLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mScale = 1f;
    private ObjectAnimator mBreathing;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw unless this is cleared.
        setWillNotDraw(false);
        mPaint.setColor(Color.argb(0x33, 0xFF, 0x5A, 0x4E));
    }

    /**
     * Scales the ring by the volume (0 to 1): 1 at silence, 1.5 at full volume.
     */
    public void setRippleScale(float volume) {
        mScale = 1f + Math.max(0f, Math.min(volume, 1f)) / 2f;
        invalidate();
    }

    public float getRippleScale() {
        return mScale;
    }

    public void startBreathingAnimation() {
        stopBreathingAnimation();
        // The animator calls setRippleScale with 0 to 0.4, so the ring swings between scale 1 and
        // 1.2 each second, reversing until cancelled.
        mBreathing = ObjectAnimator.ofFloat(this, "rippleScale", 0f, 0.4f);
        mBreathing.setDuration(1000);
        mBreathing.setRepeatCount(ValueAnimator.INFINITE);
        mBreathing.setRepeatMode(ValueAnimator.REVERSE);
        mBreathing.start();
    }

    public void stopBreathingAnimation() {
        if (mBreathing != null) {
            mBreathing.cancel();
            mBreathing = null;
        }
    }

    public boolean isBreathing() {
        return mBreathing != null;
    }

    /**
     * Leaves the volume ring at rest.
     */
    public void stopVolumeAnimation() {
        mScale = 1f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // E.g. a 300 by 240 view at scale 1.5 draws a radius of 120.
        float radius = Math.min(getWidth(), getHeight()) / 3f * mScale;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopBreathingAnimation();
        super.onDetachedFromWindow();
    }
}
