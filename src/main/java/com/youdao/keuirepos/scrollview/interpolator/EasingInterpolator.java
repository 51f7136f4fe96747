/*
 * Maps animation progress from 0 to 1 through the cubic curve chosen by the Ease value given at
 * construction, or passes it through unchanged for LINEAR.
 */
package com.youdao.keuirepos.scrollview.interpolator;

import android.view.animation.Interpolator;

/**
 * An interpolator following one of the Ease curves.
 */
public class EasingInterpolator implements Interpolator {
    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case CUBIC_IN:
                return input * input * input;
            case CUBIC_OUT:
                // A shifted cubic: input 0.5 gives t = -0.5 and a result of 0.875, so the motion
                // is fast early and slows at the end.
                float t = input - 1f;
                return t * t * t + 1f;
            case CUBIC_IN_OUT:
                // The first half is 4x³, which reaches 0.5 at x = 0.5. The second half mirrors it:
                // x = 0.75 gives u = -0.5 and a result of 0.9375.
                if (input < 0.5f) {
                    return 4f * input * input * input;
                }
                float u = 2f * input - 2f;
                return 0.5f * u * u * u + 1f;
            default:
                return input;
        }
    }
}
