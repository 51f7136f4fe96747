/*
 * Drags the visible children of a frame inside its padding. A ViewDragHelper decides in
 * onInterceptTouchEvent when a gesture becomes a drag and moves the caught child in onTouchEvent,
 * while the callback chooses which children can be caught and clamps their moves.
 */
package com.youdao.ydtiku.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * A frame whose children the finger drags about, kept inside its bounds (the short video's camera
 * preview over the script page). Touches that miss every child pass through to what lies below.
 */
class DragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val dragHelper = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = child.visibility == View.VISIBLE

        // Width 1080 with no padding and a child 300 wide allows a left edge from 0 to 780; maxOf
        // keeps a child wider than the room at the left padding instead of giving an inverted
        // range.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            left.coerceIn(paddingLeft, maxOf(paddingLeft, width - paddingRight - child.width))

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int =
            top.coerceIn(paddingTop, maxOf(paddingTop, height - paddingBottom - child.height))

        override fun getViewHorizontalDragRange(child: View): Int = width - child.width

        override fun getViewVerticalDragRange(child: View): Int = height - child.height
    })

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = dragHelper.shouldInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Refusing the down event hands the whole gesture to the views below.
        if (event.actionMasked == MotionEvent.ACTION_DOWN &&
            dragHelper.findTopChildUnder(event.x.toInt(), event.y.toInt()) == null) {
            return false
        }
        dragHelper.processTouchEvent(event)
        return true
    }
}
