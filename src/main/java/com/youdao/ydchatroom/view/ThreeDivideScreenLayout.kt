/*
 * Keeps this layout at a 16:9 aspect ratio within the size the parent offers. It shrinks either
 * the width or the height, then lets FrameLayout measure its children with the adjusted spec.
 */
package com.youdao.ydchatroom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ThreeDivideScreenLayout @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    companion object {
        private const val AR_16_9_FIT_PARENT = 16f / 9f //更好展现三分屏
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthWithAr169 = heightSize * AR_16_9_FIT_PARENT
        // For example, an offer of 1920x900 gives 900*16/9 = 1600, which is at most 1920, so the
        // width is cut to 1600. An offer of 1280x1000 gives 1777, which is over 1280, so the
        // height becomes 1280*9/16 = 720.
        if (widthWithAr169 <= widthSize) {
            val setWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthWithAr169.toInt(),
                MeasureSpec.getMode(widthMeasureSpec))
            super.onMeasure(setWidthMeasureSpec, heightMeasureSpec)
        } else {
            val heightWithAr169 = widthSize / AR_16_9_FIT_PARENT
            val setHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightWithAr169.toInt(),
                MeasureSpec.getMode(heightMeasureSpec))
            super.onMeasure(widthMeasureSpec, setHeightMeasureSpec)
        }
    }
}
