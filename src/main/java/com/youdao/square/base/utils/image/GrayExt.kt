package com.youdao.square.base.utils.image

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView

/** Draws the image in gray (no colour saturation). */
fun changeToGray(imageView: ImageView) {
    imageView.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
}

/** Draws the image in its own colours again. */
fun changeToNormal(imageView: ImageView) {
    imageView.clearColorFilter()
}
