/*
 * Extends PointSeekBar so that measureBound runs before each call to the parent's onDraw, on every
 * redraw.
 */
package com.youdao.ydchatroom.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.youdao.ydplayerview.widget.PointSeekBar

class PointSeekBar2 : PointSeekBar {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        measureBound()
        super.onDraw(canvas)
    }
}
