package com.youdao.keuirepos.layout

import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MaxHeightScrollViewTest {

    @Test
    fun aGestureStartedBelowTheTopIsNoPullDown() {
        val view = MaxHeightScrollView(RuntimeEnvironment.getApplication())
        view.addView(View(view.context).apply { minimumHeight = 2000 })
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), 0)
        view.layout(0, 0, 100, 500)
        var pulls = 0
        view.setPullDownListener(object : PullDownListener {
            override fun onPullDown() {
                pulls++
            }
        })
        fun touch(action: Int, y: Float) = MotionEvent.obtain(0, 0, action, 10f, y, 0)

        // A tap at the top, then a gesture that starts scrolled down and ends back at the top.
        view.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 100f))
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, 100f))
        view.scrollTo(0, 300)
        assertEquals(300, view.scrollY)
        view.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 100f))
        view.scrollTo(0, 0)
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, 400f))
        assertEquals(0, pulls)
    }
}
