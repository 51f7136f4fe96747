/*
 * The scrollable flag gates both touch entry points, and it starts out true.
 */
package com.youdao.square.course.player.layout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * A HorizontalScrollView whose touch scrolling can be switched off; scrolling from code
 * (scrollX, scrollTo) keeps working.
 */
class LockableHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private var scrollable = true

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When locked, returning false leaves touches to the children. The short-circuit also
        // keeps super from seeing them, so no drag begins.
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // When locked, returning false leaves the event unconsumed so it goes to the parent.
        return scrollable && super.onTouchEvent(ev)
    }
}
