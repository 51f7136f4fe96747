/*
 * A ScrollView that asks its parent not to intercept touches on every intercept check, so an
 * enclosing scrollable leaves its gestures alone. Its own interception is unchanged.
 */
package com.youdao.ydtiku.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class NoInterceptScrollView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // This is repeated on each pass because ViewGroup resets the disallow flag when a new
        // gesture starts.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }
}
