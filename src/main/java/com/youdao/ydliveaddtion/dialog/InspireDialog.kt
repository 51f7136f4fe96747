/*
 * A full-screen dialog that shows one of three content views inside a shared layout: an
 * achievement result, a ranking board or a goal choice. Call one make* builder first; it adds its
 * view to ll_container, sets the title image, background and top margin, shows or hides the tips
 * and countdown views, and sets delayTime. show() then schedules an auto-dismiss message when
 * delayTime is positive and plays the countdown animation if it is visible. Detaching from the
 * window cancels any pending auto-dismiss message.
 */
package com.youdao.ydliveaddtion.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.kanyun.kace.KaceViewUtils
import com.youdao.keuirepos.util.DensityUtils
import com.youdao.tools.Toaster
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.model.Goal
import com.youdao.ydliveaddtion.model.InspireResultModel
import com.youdao.ydliveaddtion.view.InspireBigView
import com.youdao.ydliveaddtion.view.InspireRankView
import com.youdao.ydliveaddtion.view.InspireSeparateView

class InspireDialog(context: Context) : Dialog(context, R.style.coupon_dialog) {
    private lateinit var view: View
    private val mHandler: Handler
    /**
     * Auto-dismiss delay in milliseconds; a value of zero or less turns auto-dismiss off. The
     * builders overwrite it, so they must run before show().
     */
    var delayTime = 15000L
    /**
     * Set true in init and on attach, and false on detach.
     */
    var isAttached : Boolean = false

    init {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        view = View.inflate(context, R.layout.dialog_inspire, null)
        setContentView(view)
        setCanceledOnTouchOutside(false)
        // A semi-transparent overlay colour in ARGB form, with alpha 0x66.
        window?.setBackgroundDrawable(ColorDrawable(0x66040812));
        window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Runs after setContentView so the window fills the whole screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        isAttached = true
        // Dismisses the dialog once the delay posted in show() elapses, if the owner is still alive
        mHandler = Handler(Looper.getMainLooper(), Handler.Callback {
            // If no owner activity was set, ownerActivity is null and this message does nothing,
            // so the dialog stays open.
            if (isShowing && ownerActivity != null && !ownerActivity!!.isFinishing && !ownerActivity!!.isDestroyed) {
                dismiss()
            }
            // Returning false passes the message on to Handler.handleMessage, which does nothing
            // by default.
            false
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false
        // Uses the same message code that show() posts, so a dismiss cannot fire on a dialog that
        // is no longer attached.
        mHandler.removeMessages(1)
    }

    fun addView(view: View) {
        // Views are appended in call order, so calling more than one builder stacks their views in
        // the container.
        val container = KaceViewUtils.findViewById(this.view,R.id.ll_container, LinearLayout::class.java)
        container.addView(view)
    }

    fun setTitleImage(resId:Int){
        KaceViewUtils.findViewById(view, R.id.iv_title, ImageView::class.java).setImageResource(resId)
    }

    fun setBackground(resId: Int){
        KaceViewUtils.findViewById(view,R.id.cl_content,ConstraintLayout::class.java).setBackgroundResource(resId)
    }
    fun makeAchieveDialog(base:Int, reward:Int, achieve:Boolean):InspireDialog{
        val inspireBigView = InspireBigView(context)
        inspireBigView.setData(base, reward,achieve){
            dismiss()
        }
        // Auto-dismiss is off; the dialog closes through the callback passed to
        // InspireBigView.setData.
        delayTime = -1;

        KaceViewUtils.findViewById(inspireBigView, R.id.cl_content,ConstraintLayout::class.java)
            .setBackgroundResource(if(achieve) R.drawable.bg_inspire_dialog_red_white else R.drawable.bg_inspire_dialog_blue_white)

        addView(inspireBigView)

        // The layout params exist only after addView has given the view defaults, so this sizing
        // must follow addView.
        inspireBigView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        inspireBigView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        setTitleImage(if(achieve) R.drawable.ic_inspire_title_achieve else R.drawable.ic_inspire_title_unachieve)

        // The cast assumes cl_content's parent inside the view is a FrameLayout. Assigning the
        // params back applies the 70dp top margin.
        val itemParams = (KaceViewUtils.findViewById(inspireBigView, R.id.cl_content,ConstraintLayout::class.java)
            .layoutParams as FrameLayout.LayoutParams)
        itemParams.topMargin = DensityUtils.dpToPx(context,70f)
        KaceViewUtils.findViewById(inspireBigView, R.id.cl_content, ConstraintLayout::class.java).layoutParams = itemParams

        // Hides the choose-only tips button and countdown in case they are visible.
        KaceViewUtils.findViewById(view, R.id.v_tips,View::class.java).visibility = View.GONE
        KaceViewUtils.findViewById(view, R.id.lav_countdown,LottieAnimationView::class.java).visibility = View.GONE

        return this
    }


    fun makeBillboardDialog(data: InspireResultModel):InspireDialog{
        // A close button is needed here because this builder turns auto-dismiss off.
        KaceViewUtils.findViewById(view, R.id.iv_close, ImageView::class.java).visibility=View.VISIBLE

        KaceViewUtils.findViewById(view, R.id.iv_close, ImageView::class.java).setOnClickListener { dismiss() }

        KaceViewUtils.findViewById(view,R.id.cl_content,ConstraintLayout::class.java).setBackgroundResource(R.drawable.bg_inspire_dialog_yellow_yellow)

        val inspireRankView = InspireRankView(context)

        KaceViewUtils.findViewById(view, R.id.v_tips,View::class.java).visibility = View.GONE
        KaceViewUtils.findViewById(view, R.id.lav_countdown,LottieAnimationView::class.java).visibility = View.GONE

        inspireRankView.setData(data)

        delayTime = -1

        setTitleImage(R.drawable.ic_inspire_title_rank)

        // Unlike the other builders, this margin is set before addView, on cl_content's existing
        // params.
        val itemParams = (KaceViewUtils.findViewById(inspireRankView, R.id.cl_content,ConstraintLayout::class.java)
            .layoutParams as FrameLayout.LayoutParams)
        itemParams.topMargin = DensityUtils.dpToPx(context,30f)
        KaceViewUtils.findViewById(inspireRankView, R.id.cl_content, ConstraintLayout::class.java).layoutParams = itemParams

        addView(inspireRankView)
        return this
    }

    fun makeChooseDialog(goal:List<Goal>?,call:(index:Int)->Unit): InspireDialog{
        val separateView = InspireSeparateView(context)
        // The chosen index is passed to the caller first, and then the dialog closes.
        separateView.setData(goal){
            call(it)
            dismiss()
        }

        KaceViewUtils.findViewById(separateView, R.id.cl_content,ConstraintLayout::class.java)
            .setBackgroundResource(R.drawable.bg_inspire_dialog_yellow_white)

        addView(separateView)

        separateView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        separateView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        // Restores the 15-second auto-dismiss in case an earlier builder set it to -1.
        delayTime = 15000L

        setTitleImage(R.drawable.ic_choose_title)

        KaceViewUtils.findViewById(view, R.id.v_tips,View::class.java).visibility = View.VISIBLE
        KaceViewUtils.findViewById(view, R.id.v_tips,View::class.java).setOnClickListener {
            // Shows a fixed hint message when the tips view is tapped.
            Toaster.showMsg(context,"本节课结束时完成目标即可获得")
        }

        val itemParams = (KaceViewUtils.findViewById(separateView, R.id.cl_content,ConstraintLayout::class.java)
            .layoutParams as FrameLayout.LayoutParams)
        itemParams.topMargin = DensityUtils.dpToPx(context,60f)
        KaceViewUtils.findViewById(separateView, R.id.cl_content, ConstraintLayout::class.java).layoutParams = itemParams
        // Enables merge-path support in Lottie, which is off by default, so shapes that use merge
        // paths render on API 19 and above.
        KaceViewUtils.findViewById(view, R.id.lav_countdown, LottieAnimationView::class.java).apply {
            this?.enableMergePathsForKitKatAndAbove(true)
        }
        KaceViewUtils.findViewById(view, R.id.lav_countdown, LottieAnimationView::class.java).visibility = View.VISIBLE
        // The animation is loaded from assets here but only starts in show().
        KaceViewUtils.findViewById(view, R.id.lav_countdown, LottieAnimationView::class.java).setAnimation("inspireCountdown.json")
        return this
    }


    override fun show() {
        super.show()
        // With the default of 15000, the dialog is dismissed after 15 s; with -1, no message is
        // posted.
        if(delayTime > 0){
            mHandler.sendEmptyMessageDelayed(1, delayTime)
        }
        // The choose builder is the one that sets the countdown visible, so this check ties
        // playback to that mode.
        if(KaceViewUtils.findViewById(this@InspireDialog.view, R.id.lav_countdown, LottieAnimationView::class.java).visibility == View.VISIBLE){
            KaceViewUtils.findViewById(this@InspireDialog.view, R.id.lav_countdown, LottieAnimationView::class.java).playAnimation()
        }
    }
}
