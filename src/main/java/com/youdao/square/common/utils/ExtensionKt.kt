/*
 * Builds a GradientDrawable from the given colors, orientation (left to right by default) and
 * corner radius, and sets it as the view's background.
 */
package com.youdao.square.common.utils

import android.graphics.drawable.GradientDrawable
import android.view.View

fun View.applyGradientBackground(_colors: IntArray, _orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT, radius: Float = 0f) {
    GradientDrawable().apply {
        orientation = _orientation
        colors = _colors
        cornerRadius = radius
        // GradientDrawable has no background property, so this assigns the receiving View's
        // background.
        background = this
    }
}
