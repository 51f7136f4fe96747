/*
 * Scrolls to a target over a chosen time by running a ValueAnimator from 0 to 1 through the set
 * interpolator. Each animated fraction is mapped to a position between the start and the target.
 * Only one such animation runs at a time, because a new call or detaching from the window cancels
 * the running one. The interpolator is read when a scroll starts, so changing it affects only the
 * next scroll.
 */
package com.youdao.keuirepos.scrollview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ScrollView;

/**
 * A ScrollView that can scroll to a position over a given time along an interpolator.
 */
public class InterpolatorScrollView extends ScrollView {
    /**
     * Linear by default, so the position moves evenly with time.
     */
    private Interpolator interpolator = new LinearInterpolator();
    private ValueAnimator animator;

    public InterpolatorScrollView(Context context) {
        super(context);
    }

    public InterpolatorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterpolatorScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEasingInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Scrolls from the current position to (x, y) in duration ms.
     */
    public void smoothScrollToSlow(int x, int y, int duration) {
        // Cancelling the previous animation first keeps two animators from calling scrollTo
        // against each other.
        if (animator != null) {
            animator.cancel();
        }
        // Start positions are captured once, so each frame computes an absolute position rather
        // than adding a step.
        final int startX = getScrollX();
        final int startY = getScrollY();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // From startY 0 to y 400, an animated value of 0.25 scrolls to 100; rounding keeps
            // each axis on whole pixels.
            scrollTo(startX + Math.round((x - startX) * fraction), startY + Math.round((y - startY) * fraction));
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops frames from calling scrollTo once the view has left the window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
