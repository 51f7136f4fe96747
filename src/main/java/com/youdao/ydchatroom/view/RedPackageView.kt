/*
 * Shows a red-packet popup whose three stages (arriving, waiting to be opened, opened) are Lottie
 * compositions picked by JSON file name in startAnim, which also sets the stage in mAnimId and
 * shows or hides the frame, open button and points. AnimListener reports the stage to
 * RedPackageListener only when a composition plays to its natural end, so the caller chains the
 * stages. During the arriving stage it also grows the frame from scale 0. Clicks forward the
 * current stage too. changeScreen sizes the view and rescales its children for full-screen or
 * windowed mode.
 */
package com.youdao.ydchatroom.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.bumptech.glide.Glide
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.util.SystemUtil

class RedPackageView : FrameLayout {
    var redPackageListener: RedPackageListener? = null

    private var mAnimView: LottieAnimationView? = null
    private var mFrame: View? = null
    private var mIvAvatar: ImageView? = null
    private var mTvNick: TextView? = null
    private var mBtnOpen: View? = null
    private var mBtnClose: View? = null
    private var mTvPoint: TextView? = null
    /**
     * Current stage, one of ANIM_COMING, ANIM_WAITING or ANIM_OPENED; it starts at ANIM_COMING and
     * is passed to every listener callback except onOpenClick.
     */
    private var mAnimId = 0

    val animState: Int
        get() = mAnimId

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    fun initView(context: Context) {
        val view = View.inflate(context, R.layout.view_red_packet, this)
        mAnimView = view.findViewById(R.id.iv_anim)
        mFrame = view.findViewById(R.id.frame)
        mIvAvatar = view.findViewById(R.id.iv_head)
        mTvNick = view.findViewById(R.id.tv_content)
        mBtnOpen = view.findViewById(R.id.v_open)
        mBtnClose = view.findViewById(R.id.v_close)
        mTvPoint = view.findViewById(R.id.tv_point)
        // Image assets referenced by the compositions are looked up under the "redPackage" assets
        // folder.
        mAnimView?.setImageAssetsFolder("redPackage")

        mBtnOpen?.setOnClickListener {
            // Disabling the button limits it to one onOpenClick per waiting stage; startAnim with
            // "Red2.json" enables it again.
            mBtnOpen?.isEnabled = false
            if (redPackageListener != null) {
                redPackageListener!!.onOpenClick()
            }
        }
        mBtnClose?.setOnClickListener {
            if (redPackageListener != null) {
                redPackageListener!!.onCloseClick(mAnimId)
            }
        }
        mAnimView?.setOnClickListener {
            if (redPackageListener != null) {
                redPackageListener!!.onViewClick(mAnimId)
            }
        }
        mAnimView?.addAnimatorListener(AnimListener())
        mAnimView?.enableMergePathsForKitKatAndAbove(true)
    }


    /**
     * A null composition does nothing; an unrecognised file name still plays but keeps the
     * previous mAnimId.
     */
    fun startAnim(json: String, anim: LottieComposition?, loop: Boolean = false) {
        if (anim == null) {
            return
        }
        try {
            when (json) {
                "Red1.json" -> {
                    mAnimId = ANIM_COMING
                    mFrame?.visibility = VISIBLE
                    // Scale 0 here is the starting point for the 1.1 scale-up launched in
                    // AnimListener.onAnimationStart.
                    reset()
                }
                "Red2.json" -> {
                    mAnimId = ANIM_WAITING
                    mBtnOpen?.visibility = VISIBLE
                    mBtnOpen?.isEnabled = true
                }
                "Red3.json" -> {
                    mAnimId = ANIM_OPENED
                }
            }
            // Cancelling first makes AnimListener mark the old run as cancelled, so its end is not
            // reported as the new stage's end.
            cancelCurrentAnim()
            mAnimView?.setComposition(anim)
            mAnimView?.progress = 0f
            mAnimView?.playAnimation()
            // With loop true the run never ends on its own, so that stage sends onAnimEnd only if
            // the caller moves on.
            mAnimView?.loop(loop)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setTeacherInfo(avatar: String, name: String) {
        mFrame?.visibility = VISIBLE
        Glide.with(context).load(avatar).into(mIvAvatar!!)
        var newName = name
        // A 20-character name keeps its first 15 characters; 15 or fewer pass through unchanged.
        if (newName.length > 15) {
            newName = name.substring(0, 15)
        }
        val msg = context.getString(R.string.chat_red_packet_msg)
        val content = String.format(msg, newName)
        mTvNick?.text = content
    }

    fun setPoint(point: Int) {
        mTvPoint?.visibility = VISIBLE
        mTvPoint?.text = point.toString()
    }

    fun changeScreen(fullScreen: Boolean = false) {
        // A copy of the frame's params is edited and only assigned back further down.
        val layoutParams = FrameLayout.LayoutParams(mFrame!!.layoutParams)
        val layoutParams2 = mIvAvatar?.layoutParams
        val layoutParams3 = this.layoutParams
        var avaWid = 0f
        var avaHei = 0f
        var avaBot = 0f
        val screenHei = SystemUtil.getScreenHeight(context).toFloat()
        val screenWid = SystemUtil.getScreenWidth(context).toFloat()
        // Fit a 75:96 box inside the screen
        if (screenWid < screenHei) {
            avaWid = screenWid
            // Portrait 1080x1920 gives 1080x1382; landscape 1920x1080 gives 843x1080 (fractions
            // dropped by toInt).
            avaHei = (screenWid * 96) / 75
        } else {
            avaWid = (screenHei * 75) / 96
            avaHei = screenHei
        }
        layoutParams3.width = avaWid.toInt()
        layoutParams3.height = avaHei.toInt()
        // Tablets get larger avatar and points sizes, larger nickname text and an extra 70 dp
        // bottom margin.
        val baseScale = if (SystemUtil.isTablet(context)) 1.7f else 1.0f
        val fontScale = if (SystemUtil.isTablet(context)) 1.4f else 1.0f
        avaBot = if (SystemUtil.isTablet(context)) 70f else 0f
        if (fullScreen) {
            // Bottom margin is 70 dp on phones and 70*1.7+70 = 189 dp on tablets.
            layoutParams.setMargins(0, 0, 0, SystemUtil.dip2px(context, 70 * baseScale + avaBot))
            if (layoutParams2 != null) layoutParams2.width = SystemUtil.dip2px(context, 30 * baseScale)
            if (layoutParams2 != null) layoutParams2.height = SystemUtil.dip2px(context, 30 * baseScale)
            mTvNick?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 * fontScale)
            mTvPoint?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40 * baseScale)
        } else {
            // Bottom margin is 120 dp on phones and 120*1.7+70 = 274 dp on tablets.
            layoutParams.setMargins(0, 0, 0, SystemUtil.dip2px(context, 120 * baseScale + avaBot))
            if (layoutParams2 != null) layoutParams2.width = SystemUtil.dip2px(context, 40 * baseScale)
            if (layoutParams2 != null) layoutParams2.height = SystemUtil.dip2px(context, 40 * baseScale)
            mTvNick?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * fontScale)
            mTvPoint?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 47 * baseScale)
        }
        mFrame?.layoutParams = layoutParams
        mIvAvatar?.layoutParams = layoutParams2
        // Assigning layout params back to the view makes it lay itself out again with the new
        // size.
        this.layoutParams = layoutParams3
    }

    fun reset() {
        mFrame?.scaleX = 0f
        mFrame?.scaleY = 0f
        mFrame?.visibility = VISIBLE
        mTvPoint?.visibility = GONE
        mBtnOpen?.visibility = GONE
    }

    fun cancelCurrentAnim() {
        if (mAnimView != null && mAnimView!!.isAnimating) {
            mAnimView!!.cancelAnimation()
        }
        mAnimView?.clearAnimation()
        mAnimView?.destroyDrawingCache()
        // Also stops the frame scale-up started for the arriving stage.
        mFrame?.animate()?.cancel()
    }

    override fun onDetachedFromWindow() {
        // Stops playback on detach so no further end callbacks reach the listener.
        cancelCurrentAnim()
        super.onDetachedFromWindow()
    }

    interface RedPackageListener {
        fun onOpenClick()

        fun onCloseClick(animId: Int)

        fun onViewClick(animId: Int)

        fun onAnimEnd(animId: Int)
    }

    private inner class AnimListener : AnimatorListenerAdapter() {
        /**
         * Animator calls onAnimationEnd after onAnimationCancel as well; this flag tells the two
         * apart.
         */
        private var cancelled = false

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        /**
         * Reports the state that was active when the animation played to its end, so the listener
         * can start the next stage. A stage cut short (by the next one or by a close) reports
         * nothing.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (redPackageListener != null && !cancelled) {
                redPackageListener!!.onAnimEnd(mAnimId)
            }
        }

        override fun onAnimationStart(animation: Animator) {
            cancelled = false
            if (mAnimId == ANIM_COMING) {
                // The frame reaches 1.1 scale halfway through the arriving composition, e.g. 1000
                // ms of a 2000 ms run, and stays there.
                mFrame?.animate()?.scaleX(1.1f)?.scaleY(1.1f)?.setDuration(animation.duration / 2)
                        ?.start()
            }
        }
    }

    companion object {
        /**
         * Values compared against mAnimId and sent to RedPackageListener.
         */
        const val ANIM_COMING = 0
        const val ANIM_WAITING = 1
        const val ANIM_OPENED = 2
    }
}
