/*
 * A text button labelled look_at_answer that adds itself to the given parent on construction,
 * takes its text colour from a theme attribute and sits 80x34 dp at the bottom, 124 dp up.
 * Three-split or landscape mode puts it on the left with the left background. Portrait puts it on
 * the right with the right background. setPositionAndSize can be called again to reposition it,
 * and dismiss removes it.
 */
package com.youdao.ydliveaddtion.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.youdao.device.YDDevice
import com.youdao.skrull.SKResourceHelper
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.utils.LiveAddtionViewUtils

class LookAnswerEnterView(ctx: Context, parent: ViewGroup, isLandscape: Boolean, isThreeSplitScreen: Boolean) : AppCompatTextView(ctx) {
    /**
     * These properties are assigned before the init block runs, so initView can read them.
     */
    var ctx: Context = ctx
    var parent: ViewGroup = parent
    var isLandscape: Boolean = isLandscape
    var isThreeSplitScreen: Boolean = isThreeSplitScreen

    init {
        initView()
    }

    private fun initView() {
        // addView gives the view default params from the parent; setPositionAndSize replaces them
        // below.
        parent.addView(this)
        setText(R.string.look_at_answer)
        setTextColor(SKResourceHelper.getInstance(ctx).getColorByAttr(R.attr.yd_color_bg_2))
        gravity = Gravity.CENTER
        setPositionAndSize(isLandscape, isThreeSplitScreen)
    }

    /**
     * The arguments are used only here; the stored isThreeSplitScreen keeps its constructor value,
     * and dismiss reads that value.
     */
    fun setPositionAndSize(isLandscape: Boolean, isThreeSplitScreen: Boolean) {
        visibility = View.VISIBLE
        // Only FrameLayout and RelativeLayout parents are handled. Any other parent keeps the
        // params from addView and no background is set.
        when (parent) {
            is FrameLayout -> {
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.width = YDDevice.dip2px(context, 80f)
                layoutParams.height = YDDevice.dip2px(context, 34f)
                layoutParams.bottomMargin = YDDevice.dip2px(context, 124f)
                // For example, portrait outside three-split mode goes to the bottom right with
                // bg_look_answer_btn_right.
                if (isThreeSplitScreen || isLandscape) {
                    layoutParams.gravity = Gravity.LEFT or Gravity.BOTTOM
                    background = ResourcesCompat.getDrawable(resources, R.drawable.bg_look_answer_btn_left, null)
                } else {
                    layoutParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
                    background = ResourcesCompat.getDrawable(resources, R.drawable.bg_look_answer_btn_right, null)
                }
                this@LookAnswerEnterView.layoutParams = layoutParams
            }
            is RelativeLayout -> {
                val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.width = YDDevice.dip2px(context, 80f)
                layoutParams.height = YDDevice.dip2px(context, 34f)
                layoutParams.bottomMargin = YDDevice.dip2px(context, 124f)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                if (isThreeSplitScreen || isLandscape) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    background = ResourcesCompat.getDrawable(resources, R.drawable.bg_look_answer_btn_left, null)
                } else {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    background = ResourcesCompat.getDrawable(resources, R.drawable.bg_look_answer_btn_right, null)
                }
                this@LookAnswerEnterView.layoutParams = layoutParams
            }
        }

    }

    fun dismiss() {
        // In three-split mode every child of the parent is removed, not only this button.
        if (isThreeSplitScreen) {
            (parent as? ViewGroup)?.removeAllViews()
        }
        LiveAddtionViewUtils.removeSelfFromParent(this)
    }
}
