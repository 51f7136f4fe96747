/*
 * Fades views in or out with an accelerating alpha animation. The one-argument overloads use a
 * one-second delay and a one-second duration. A null view is skipped through safe calls.
 */
package com.youdao.keuirepos.util

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

object VisibilityUtils {

    fun fadeOutView(view: View?, startOffset: Long, duration: Long) {
        // Visibility is set before the animation starts, so the view leaves the layout as soon as
        // the call runs.
        view?.visibility = View.GONE
        val invisibility: Animation =
            AlphaAnimation(1.0f, 0.0f)
        invisibility.interpolator = AccelerateInterpolator()
        // The fade waits startOffset before it begins; with the defaults it starts 1000 ms after
        // the call and ends at 2000 ms.
        invisibility.startOffset = startOffset
        invisibility.duration = duration
        view?.animation = invisibility
        view?.startAnimation(invisibility)
    }

    fun fadeOutView(view: View?) {
        fadeOutView(view, 1000L, 1000L)
    }

    fun fadeInView(view: View?, startOffset: Long, duration: Long) {
        view?.visibility = View.VISIBLE
        val visibility: Animation =
            AlphaAnimation(0.0f, 1.0f)
        visibility.interpolator = AccelerateInterpolator()
        visibility.startOffset = startOffset
        visibility.duration = duration
        view?.animation = visibility
        view?.startAnimation(visibility)
    }

    fun fadeInView(view: View?) {
        fadeInView(view, 1000L, 1000L)
    }
}
