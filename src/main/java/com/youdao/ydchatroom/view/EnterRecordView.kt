/*
 * A FrameLayout that holds a tappable "say" image and a Lottie hand animation, slides in from a
 * bottom corner and, for first-time use, chains guidance animations. startEnterAnim resets
 * everything through clearAnim, places the view and starts a slide. The view listens both to its
 * own slide and to the Lottie view, so each end callback in onAnimationEnd moves mAnimId from
 * ENTER_ANIM to BIGGER_ANIM to CLICK_ANIM. Each of those steps loads a composition on a worker
 * HandlerThread and plays it through the UI handler, both created only by the isFirstTime
 * constructor and released on detach.
 */
package com.youdao.ydchatroom.view

import android.animation.Animator
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.youdao.device.YDDevice
import com.youdao.tools.FileUtil
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.manager.LottieResManager

class EnterRecordView : FrameLayout, Animator.AnimatorListener {
    companion object {
        const val ENTER_ANIM = 0
        const val BIGGER_ANIM = 1
        const val CLICK_ANIM = 2
    }

    private var mIsFirstTime = false
    private var mSayClickListener: OnSayClickListener? = null

    private var mWorkHandler: Handler? = null
    private var mUIHandler: Handler? = null
    private var mWorkThread: HandlerThread? = null
    private var mAnimId = 0
    private var mLottieView: LottieAnimationView? = null
    private var mIvSay: ImageView? = null

    private var mIsFirstShow = true
    private var mInitX = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initView(context)
    }
    constructor(context: Context) : this(context, null)

    /**
     * 不需要引导开启hand mode false
     */
    constructor(context: Context, isFirstTime: Boolean, mSayClickListener: OnSayClickListener?) : this(context) {
        this.mIsFirstTime = isFirstTime
        this.mSayClickListener = mSayClickListener
        if (isFirstTime) {
            mUIHandler = Handler()
            val thread = HandlerThread("EnterRecordView")
            mWorkThread = thread
            thread.start()
            mWorkHandler = Handler(thread.looper)
        }
    }

    interface OnSayClickListener {
        fun onClick()
    }

    private fun initView(context: Context) {
        val view = inflate(context, R.layout.view_record_click, this)
        mLottieView = view.findViewById(R.id.animation_view)
        mLottieView?.enableMergePathsForKitKatAndAbove(true)
        mLottieView?.addAnimatorListener(this)
        mIvSay = view.findViewById(R.id.iv_say)
        // Tapping clears mIsFirstTime, so the next end callback starts no further guidance step.
        mIvSay?.setOnClickListener {
            // 第一次点击
            mIsFirstTime = false
            mSayClickListener?.onClick()
        }

        mInitX = translationX
    }

    /**
     * Swaps the button background, resizes it and shows or hides the hand, without touching any
     * running animation.
     */
    fun changeImage(resId: Int, width: Int, height: Int, showHand: Boolean) {
        mIvSay?.setBackgroundResource(resId)
        val layoutParams = mIvSay?.layoutParams
        layoutParams?.width = width
        layoutParams?.height = height
        mIvSay?.layoutParams = layoutParams
        mLottieView?.visibility = if (showHand) View.VISIBLE else View.GONE
    }

    fun startEnterAnim(fromRight: Boolean) {
        // Set before clearAnim so that an end callback raised while animations are cancelled
        // matches neither branch of onAnimationEnd.
        mAnimId = CLICK_ANIM
        visibility = View.VISIBLE
        clearAnim()
        mAnimId = ENTER_ANIM
        // The parent must be a RelativeLayout, otherwise this cast throws.
        val layoutParams = layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        var direction = 1
        var beta = 1f
        if (!fromRight) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            direction = -1
            beta = 0.85f
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }
        // Example with 150dp: from the right the view starts 150dp further right and slides back
        // the full 150dp; from the left it starts 150dp further left and slides back only 127.5dp,
        // resting 22.5dp left of its home position.
        val parkRange = YDDevice.dip2px(context,150f)
        this.layoutParams = layoutParams
        translationX = translationX + parkRange * direction
        animate().translationXBy(-1f * direction * parkRange * beta).setDuration(500).setListener(this).start()
    }

    /**
     * Bottom margin is 0 in landscape and 100dp otherwise.
     */
    fun setPosition(isLandScreen: Boolean) {
        val layoutParams = layoutParams as RelativeLayout.LayoutParams
        layoutParams.bottomMargin = if (isLandScreen) YDDevice.dip2px(context, 0f) else YDDevice.dip2px(context,100f)
        this.layoutParams = layoutParams
    }

    private fun startAnim(images: String, json: String) {
        // Without the isFirstTime constructor this handler is null and nothing is loaded. The file
        // is read off the UI thread, and an unreadable file yields a null stream, so nothing
        // plays.
        mWorkHandler?.post {
            val path = LottieResManager.getInstance(context).getUnZipPath("lottie_voiceAnswer") + json
            val ins = FileUtil.fileToInputStream(path)
            ins?.let {
                val composition = LottieComposition.Factory.fromInputStreamSync(it)
                mUIHandler?.post {
                    if (composition != null) {
                        mLottieView?.visibility = View.VISIBLE
                        // Image assets are resolved under the given subfolder of the same unzipped
                        // resource directory.
                        mLottieView?.setImageAssetDelegate { asset ->
                            val imagePath = LottieResManager.getInstance(context).getUnZipPath("lottie_voiceAnswer") + images + asset.fileName
                            BitmapFactory.decodeFile(imagePath)
                        }
                        mLottieView?.setComposition(composition)
                        mLottieView?.playAnimation()
                    }
                }
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (mIsFirstTime) {
            if (mAnimId == ENTER_ANIM) {
                mAnimId = BIGGER_ANIM
                startAnim("fingerBig/", "FingerBig.json")
            } else if (mAnimId == BIGGER_ANIM) {
                mAnimId = CLICK_ANIM
                // Looping is switched on before the click animation loads; clearAnim switches it
                // off again.
                mLottieView?.loop(true)
                startAnim("fingerClick/", "FingerClick.json")
            }
        }
    }

    private fun clearAnim() {
        // The first reset records the current translation as the home position, and every later
        // start snaps back to it before offsetting.
        if (mIsFirstShow) {
            mInitX = translationX
            mIsFirstShow = false
        }
        translationX = mInitX
        animate().cancel()
        if (mLottieView?.isAnimating == true) {
            mLottieView?.cancelAnimation()
        }
        mLottieView?.clearAnimation()
        mLottieView?.destroyDrawingCache()
        mLottieView?.loop(false)
        mLottieView?.visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnim()
        // Pending posts are dropped before the handlers are released, so a composition finishing
        // after detach is never applied; the worker thread is then stopped.
        mUIHandler?.removeCallbacksAndMessages(null)
        mUIHandler = null
        mWorkHandler?.removeCallbacksAndMessages(null)
        mWorkHandler = null
        mWorkThread?.quit()
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
