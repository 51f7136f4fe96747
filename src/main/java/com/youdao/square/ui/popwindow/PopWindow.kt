/*
 * Builder collects the content, size, touch and dim settings; create() then builds the window,
 * copies the dim level onto it and hands its views to an optional callback. Each showOnTarget*
 * call places the window relative to an anchor with showAsDropDown, then dims the host Activity by
 * lowering its window alpha. dismiss sets that alpha back to 1. That host window alpha is the only
 * state shared outside the popup, so nothing is dimmed when the context is not an Activity.
 */
package com.youdao.square.ui.popwindow

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

/**
 * A popup window built from a layout: the builder inflates the layout, lets the caller fill its
 * views, sets the size, and can dim the window behind it while it shows (background level 1 = no
 * dimming). The showOnTarget* calls place it beside an anchor view.
 */
class PopWindow private constructor(private val mContext: Context, contentView: View, width: Int, height: Int) :
    PopupWindow(contentView, width, height, true) {

    private var mBackGroundLevel = 1f

    /**
     * Receives the content view, the layout id (0 when a ready View was given) and the window, so
     * callers can fill views and wire clicks that dismiss it.
     */
    fun interface ViewInterface {
        fun getChildView(view: View, layoutResId: Int, pop: PopupWindow)
    }

    /**
     * Below the target; gravity aligns the window to the target's start or end edge.
     */
    fun showOnTargetBottom(target: View, gravity: Int = Gravity.START, xOff: Int = 0, yOff: Int = 0): PopWindow {
        showAsDropDown(target, xOff, yOff, gravity)
        dimBehind()
        return this
    }

    /**
     * Above the target, left edges lined up.
     */
    fun showOnTargetTop(target: View, xOff: Int = 0, yOff: Int = 0): PopWindow {
        // showAsDropDown puts the window's top at the target's bottom; shifting it up by both
        // heights puts its bottom on the target's top. With a 40 px target and a 120 px window,
        // yOff is -160.
        showAsDropDown(target, xOff, -(windowHeight() + target.height) + yOff)
        dimBehind()
        return this
    }

    /**
     * Right of the target, centred on it vertically, margin away from it.
     */
    fun showOnTargetRight(target: View, margin: Int = 0): PopWindow {
        // Half the upward shift lines up both centres: a 40 px target and a 120 px window give
        // -80, so the window spans from 40 px above to 80 px below the target's top. Integer
        // division drops a half pixel.
        showAsDropDown(target, target.width + margin, -(windowHeight() + target.height) / 2)
        dimBehind()
        return this
    }

    override fun dismiss() {
        super.dismiss()
        setWindowAlpha(1f)
    }

    private fun windowHeight(): Int {
        // WRAP_CONTENT and MATCH_PARENT are negative, so either one falls through to measuring the
        // content unbounded.
        if (height > 0) {
            return height
        }
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return contentView.measuredHeight
    }

    private fun dimBehind() {
        if (mBackGroundLevel < 1f) {
            setWindowAlpha(mBackGroundLevel)
        }
    }

    private fun setWindowAlpha(alpha: Float) {
        val activity = mContext as? Activity ?: return
        val params = activity.window.attributes
        params.alpha = alpha
        activity.window.attributes = params
    }

    class Builder(private val context: Context) {
        private var mLayoutResId = 0
        private var mView: View? = null
        private var mWidth = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        private var mHeight = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        private var mOutsideTouchable = true
        private var mBackGroundLevel = 1f
        private var mViewInterface: ViewInterface? = null

        fun setView(layoutResId: Int): Builder {
            mLayoutResId = layoutResId
            mView = null
            return this
        }

        fun setView(view: View): Builder {
            mView = view
            mLayoutResId = 0
            return this
        }

        fun setWidthAndHeight(width: Int, height: Int): Builder {
            mWidth = width
            mHeight = height
            return this
        }

        fun setOutsideTouchable(touchable: Boolean): Builder {
            mOutsideTouchable = touchable
            return this
        }

        fun setBackGroundLevel(level: Float): Builder {
            mBackGroundLevel = level
            return this
        }

        fun setChildrenView(viewInterface: ViewInterface): Builder {
            mViewInterface = viewInterface
            return this
        }

        fun create(): PopWindow {
            val view = mView ?: LayoutInflater.from(context).inflate(mLayoutResId, null, false)
            val window = PopWindow(context, view, mWidth, mHeight)
            window.mBackGroundLevel = mBackGroundLevel
            window.isOutsideTouchable = mOutsideTouchable
            // Focusable follows the outside-touchable setting, overriding the true passed to the
            // constructor.
            window.isFocusable = mOutsideTouchable
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mViewInterface?.getChildView(view, mLayoutResId, window)
            return window
        }
    }
}
