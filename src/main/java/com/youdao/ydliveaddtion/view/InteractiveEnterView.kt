/*
 * A Lottie animation that, on construction, posts a LiveFloatButton(true, BuyCourse) event, adds
 * itself to the given parent, loads its asset-folder animation, sizes itself for the layout mode
 * and starts playing. start schedules dismiss on a Handler after three seconds. dismiss removes
 * the view and posts the matching false event. Detaching from the window cancels pending callbacks
 * and the animation and hides the view.
 */
package com.youdao.ydliveaddtion.view

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.youdao.device.YDDevice
import com.youdao.ydliveaddtion.model.LiveButtonType
import com.youdao.ydliveaddtion.model.LiveFloatButton
import com.youdao.ydliveaddtion.utils.LiveAddtionViewUtils

import org.greenrobot.eventbus.EventBus

class InteractiveEnterView(context: Context, parent: ViewGroup, isLandscape: Boolean, isThreeSplitScreen: Boolean) : LottieAnimationView(context) {
    var parent: ViewGroup = parent
    var isLandscape: Boolean = isLandscape
    var isThreeSplitScreen: Boolean = isThreeSplitScreen
    /**
     * Declared above the init block so it is already set when initView calls start; property
     * initializers and init blocks run in declaration order.
     */
    private var mHandler: Handler = Handler()

    init {
        initView()
    }

    private fun initView() {
        EventBus.getDefault().post(LiveFloatButton(true, LiveButtonType.BuyCourse))
        // The view is added before its layout params are built; setPositionAndSize replaces the
        // defaults addView gave it.
        parent.addView(this)
        imageAssetsFolder = "heibanji"
        setAnimation("HeiBanJi.json")
        enableMergePathsForKitKatAndAbove(true)
        setPositionAndSize(isLandscape, isThreeSplitScreen)
        start()
    }

    private fun setPositionAndSize(isLandscape: Boolean, isThreeSplitScreen: Boolean) {
        visibility = View.VISIBLE
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.BOTTOM
        // Three-split and landscape share the large 204x214 dp size, and portrait uses about half,
        // 102x107 dp. The bottom margins are raw pixels, not dp, and they are negative, so part of
        // the view sits below the parent's bottom edge.
        if (isThreeSplitScreen) {
            layoutParams.leftMargin = YDDevice.dip2px(context, 15f)
            layoutParams.height = YDDevice.dip2px(context, 214f)
            layoutParams.width = YDDevice.dip2px(context, 204f)
            layoutParams.bottomMargin = -35
            this@InteractiveEnterView.layoutParams = layoutParams
        } else {
            visibility = View.VISIBLE
            layoutParams.leftMargin = YDDevice.dip2px(context, 15f)
            if (isLandscape) {
                layoutParams.height = YDDevice.dip2px(context, 214f)
                layoutParams.width = YDDevice.dip2px(context, 204f)
                layoutParams.bottomMargin = -35
            } else {
                layoutParams.height = YDDevice.dip2px(context, 107f)
                layoutParams.width = YDDevice.dip2px(context, 102f)
                layoutParams.bottomMargin = -20
            }
            this@InteractiveEnterView.layoutParams = layoutParams
        }

    }

    fun start() {
        playAnimation()
        dismissDelay(3000)
    }

    /**
     * Each call adds another pending dismissal; the first one to run clears the rest through
     * removeCallbacksAndMessages.
     */
    fun dismissDelay(delay: Long) {
        mHandler.postDelayed({
            dismiss()
        }, delay)
    }

    /**
     * Posts the hidden event on every call, whether it is triggered by the timer or called
     * directly.
     */
    fun dismiss() {
        mHandler.removeCallbacksAndMessages(null)
        LiveAddtionViewUtils.removeSelfFromParent(this)
        EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.BuyCourse))
    }

    private fun clearAnim() {
        mHandler.removeCallbacksAndMessages(null)
        if (isAnimating) {
            cancelAnimation()
        }
        clearAnimation()
        visibility = INVISIBLE
    }

    /**
     * Removal by dismiss detaches the view, so this also runs after a normal dismissal.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnim()
    }
}
