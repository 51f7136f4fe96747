/*
 * Shows an image button that toggles the practice panel. A click reports the public type field,
 * which callers set. setPosition places the button and picks the show or hide icon according to
 * screen mode.
 */
package com.youdao.ydliveaddtion.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.youdao.device.YDDevice
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.utils.LiveAddtionViewUtils

/**
 * Practice入口视图
 */
class PracticeEnterView(
    context: Context,
    private var mViewClickListener: OnViewClickListener,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    interface OnViewClickListener {
        fun onClick(type: Int)
    }

    companion object {
        const val TYPE_SHOW_PRACTICE = 0
        const val TYPE_HIDE_PRACTICE = 1
    }

    /**
     * Defaults to TYPE_SHOW_PRACTICE; setPosition does not change it even when it swaps the icon.
     */
    var type: Int = 0

    init {
        setOnClickListener {
            mViewClickListener.onClick(type)
        }
    }

    /**
     * Does nothing until the view has a parent. Full screen with the panel shown puts the hide
     * icon 40dp from the right. Full screen without the panel puts the show icon 60dp from the
     * left, both 80dp above the bottom. Outside full screen, isShowFragment is ignored, and the
     * show icon goes 15dp left and 120dp up.
     */
    fun setPosition(isFullBoolean: Boolean, isShowFragment: Boolean) {
        if (parent == null) {
            return
        }
        var layout = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (isFullBoolean) {
            layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            //全屏
            layout.bottomMargin = YDDevice.dip2px(context, 80f)
            if (isShowFragment) {
                layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layout.rightMargin = YDDevice.dip2px(context, 40f)
                //显示
                this.setImageResource(R.drawable.ydlive_ic_practice_hide_button)
            } else {
                layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layout.leftMargin = YDDevice.dip2px(context, 60f)
                this.setImageResource(R.drawable.ydlive_ic_practice_show_button)
            }
        } else {
            val w = YDDevice.dip2px(context, 15f)
            val h = YDDevice.dip2px(context, 120f)
            layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layout.leftMargin = w
            layout.bottomMargin = h
            this.setImageResource(R.drawable.ydlive_ic_practice_show_button)
        }
        this.layoutParams = layout
        // Each call attaches the show animation again, replacing any earlier one.
        this.animation = AnimationUtils.loadAnimation(
            context,
            R.anim.liveaddition_practice_enter_view_show
        )
    }

    fun dismiss() {
        LiveAddtionViewUtils.removeSelfFromParent(this)
    }
}
