/*
 * Blocks all touches: dispatchTouchEvent returns false without calling super, so no child receives
 * events and the parent sees each one as unhandled.
 */
package com.youdao.square.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * 不分发任何触摸事件，自身及子View都不响应触摸
 */
class DisableFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
