package com.youdao.ydliveaddtion.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.youdao.device.YDDevice
import com.youdao.ydliveaddtion.R

/**
 * The floating entry to the coupons received in this live.
 */
class CouponEnterView(context: Context, private val isThree: Boolean, private val isLive: Boolean) : FrameLayout(context) {

    init {
        View.inflate(context, R.layout.view_coupon_enter, this)
    }

    /**
     * Bottom right of the player area; a little lower in full screen.
     */
    fun setPosition(isFullScreen: Boolean) {
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.rightMargin = YDDevice.dip2px(context, 15f)
        params.bottomMargin = if (isFullScreen && !isThree) YDDevice.dip2px(context, 44f) else YDDevice.dip2px(context, 100f)
        layoutParams = params
    }
}
