/*
 * A floating image button with two looks, send key and key received, whose taps report the current
 * type to the listener given at construction. setPosition either hides it, in landscape outside
 * three-split mode, or pins it to the bottom right with RelativeLayout rules. Each of those
 * branches posts a Lottery LiveFloatButton event saying whether the button shows. dismissDelay
 * schedules dismiss, which removes the view and posts the hidden event.
 */
package com.youdao.ydliveaddtion.view

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import com.youdao.device.YDDevice
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.listener.OnViewClickListener
import com.youdao.ydliveaddtion.model.LiveButtonType
import com.youdao.ydliveaddtion.model.LiveFloatButton
import com.youdao.ydliveaddtion.utils.LiveAddtionViewUtils

import org.greenrobot.eventbus.EventBus

class LotteryEnterView constructor(context: Context, viewClickListener: OnViewClickListener?) : FrameLayout(context) {
    private lateinit var view: View
    /**
     * Public and read at tap time, so replacing it later changes who receives clicks.
     */
    var mViewClickListener: OnViewClickListener? = null

    private var mHandler: Handler = Handler()
    /**
     * Defaults to SEND_KEY, so a tap before setType reports 0.
     */
    private var mType: Int = SEND_KEY
    private var mIsLandscape = false

    init {
        mViewClickListener = viewClickListener
        initView(context)
    }

    private fun initView(context: Context) {
        view = View.inflate(context, R.layout.view_lottery_enter, this)
        // The lambda reads mType only when tapped, so later setType calls change what it reports.
        view.findViewById<ImageView>(R.id.image).setOnClickListener {
            mViewClickListener?.onClick(mType)
        }
    }

    fun setPosition(isLandscape: Boolean, isThreeSplitScreen: Boolean) {
        if (isLandscape && !isThreeSplitScreen) {
            visibility = View.GONE
            EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.Lottery))
        } else  {
            visibility = View.VISIBLE
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            val rightMargin = YDDevice.dip2px(context, 15f)
            // Landscape here means three-split mode, which uses a 44 dp bottom margin; portrait
            // uses 55 dp. Both keep a 15 dp right margin.
            val bottomMargin = if (isLandscape) YDDevice.dip2px(context, 44f) else YDDevice.dip2px(context, 55f)
            params.rightMargin = rightMargin
            params.bottomMargin = bottomMargin
            layoutParams = params
            EventBus.getDefault().post(LiveFloatButton(true, LiveButtonType.Lottery))
        }
    }

    fun setType(type: Int) {
        mType = type
        // Any value other than SEND_KEY, not only RECEIVED_KEY, shows the received icon.
        if (type == SEND_KEY)
            view.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.ic_lottery_send_key)
        else
            view.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.ic_lottery_key_received)
    }

    /**
     * Each call adds another pending dismissal; the first to run clears the others.
     */
    fun dismissDelay(delay: Long) {
        mHandler.postDelayed({
            dismiss()
        }, delay)
    }

    fun dismiss() {
        // Drops every pending delayed dismissal so a later one cannot post a second hidden event.
        mHandler.removeCallbacksAndMessages(null)
        LiveAddtionViewUtils.removeSelfFromParent(this)
        EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.Lottery))
    }

    companion object{
        const val SEND_KEY = 0
        const val RECEIVED_KEY = 1
    }
}
