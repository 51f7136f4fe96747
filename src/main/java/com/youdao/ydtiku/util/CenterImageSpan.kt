/*
 * Centers an image span vertically on the font's ascent-to-descent box instead of resting it on
 * the baseline.
 */
package com.youdao.ydtiku.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenterImageSpan constructor(drawable: Drawable, verticalAliment: Int = ALIGN_BOTTOM)
    : ImageSpan(drawable, verticalAliment) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int,
                      x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = drawable
        val fm = paint.fontMetricsInt
        // Glyph-box center minus half the bounds bottom: y=100, ascent=-30, descent=10, bottom=20
        // gives 90-10=80.
        val transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.bounds.bottom / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
