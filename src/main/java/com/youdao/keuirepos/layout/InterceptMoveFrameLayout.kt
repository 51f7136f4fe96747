/*
 * Takes over a gesture from its children once the finger has moved farther vertically than
 * horizontally since the down event, leaving mostly horizontal drags to the children.
 */
package com.youdao.keuirepos.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptMoveFrameLayout : FrameLayout {

    private var startY = 0f
    private var startX = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = ev.y
                startX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                val endY = ev.y
                val endX = ev.x
                val disX = Math.abs(endX - startX)
                val disY = Math.abs(endY - startY)
                // For example, a down at (0, 0) and a move to (3, 10) give disY 10 over disX 3, so
                // this layout intercepts; equal distances do not.
                if (disY > disX) {//竖直方向
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
