/*
 * Subclasses the pull-to-refresh layout so that a gesture judged mostly horizontal is left to the
 * child views instead of being intercepted. The decision is made once per gesture in
 * onInterceptTouchEvent and kept in a flag until the gesture ends.
 */
package com.youdao.keuirepos.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/*
 * desc: 处理 ViewPager 和 SwipeRefreshLayout 同时出现手势滑动冲突的问题
 */
class VpSwipeRefreshLayout(context: Context, attrs: AttributeSet?): SwipeRefreshLayout(context, attrs) {

    /**
     * True once the current gesture has been judged horizontal; it is reset on down, up and
     * cancel.
     */
    private var mIsVpDragger = false
    private var startX = 0f
    private var startY = 0f
    private var mTouchSlop = 0

    init {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = ev.y
                startX = ev.x
                mIsVpDragger = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (mIsVpDragger) {
                    return false
                }
                val endY = ev.y
                val endX = ev.x
                val distanceX = Math.abs(endX - startX)
                val distanceY = Math.abs(endY - startY)
                // A move counts as horizontal only past the slop and when wider than tall. With a
                // slop of 16, a move of 30 px across and 10 px down qualifies; 10 across and 2
                // down does not.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true
                    return false
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mIsVpDragger = false
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

}
