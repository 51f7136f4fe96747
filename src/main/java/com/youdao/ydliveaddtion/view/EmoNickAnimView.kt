/*
 * Plays a sequence of Lottie animations named by a caller-supplied list of asset files: entry 0 on
 * show-up, entry 1 looped while idle, entry 2 when tapped during the loop, entry 3 when closed.
 * setImagePath and setAnimList must precede showUp, because each step first checks for an image
 * folder and enough entries. Compositions load on a private worker thread and play via the
 * UI-thread handler. currentAnimID tracks the step, and onAnimationEnd uses it to chain show-up
 * into the loop or report the end to animListener.
 */
package com.youdao.ydliveaddtion.view

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.youdao.ydliveaddtion.R

class EmoNickAnimView : FrameLayout, Animator.AnimatorListener {

    /**
     * Bound to the constructing thread's looper; both handlers are nulled on detach, making later
     * startAnim calls no-ops.
     */
    private var mUIHandler: Handler? = null
    private var mWorkHandler: Handler? = null
    private var mWorkThread: HandlerThread? = null

    companion object {
        /**
         * Each ID is also the index of its step's file in jsonFileNames.
         */
        const val ANIM_ID_SHOW_UP = 0
        const val ANIM_ID_LOOP_WAIT = 1
        const val ANIM_ID_TOUCH = 2
        const val ANIM_ID_HIDE = 3
    }

    private var imagePath: String? = null
    private var mLottieView: LottieAnimationView? = null
    private var jsonFileNames: ArrayList<String>? = null

    private var currentAnimID = -1 // 0上场，1循环，2点击，3下场
    /**
     * When false, the end of the touch animation is reported through onAnimEnd.
     */
    private var mIsLive: Boolean = true
    var animListener: AnimListener? = null

    interface AnimListener {
        fun onClick()
        fun onAnimEnd()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : this(context, null)

    init {
        val contentView = View.inflate(context, R.layout.view_anim_test, this)
        mLottieView = contentView.findViewById(R.id.animation_view)
        mLottieView?.enableMergePathsForKitKatAndAbove(true)
        mUIHandler = Handler()
        mWorkThread = HandlerThread("EmoNick").apply {
            start()
            mWorkHandler = Handler(looper)
        }
        mLottieView?.addAnimatorListener(this)
        // Tapping during the looping idle animation plays the touch animation
        contentView.setOnClickListener {
            if (!check3NullSafe()) {
                return@setOnClickListener
            }
            if (currentAnimID != ANIM_ID_LOOP_WAIT) {
                return@setOnClickListener
            }
            // Runs while the state is still LOOP_WAIT, so any end callback from stopping the loop
            // hits the empty LOOP_WAIT branch; it also disables looping so the touch file plays
            // once.
            clearAnim()
            currentAnimID = ANIM_ID_TOUCH
            startAnim(jsonFileNames!![2])
            animListener?.onClick()
        }
    }

    fun showUp() {
        if (!check1NullSafe()) {
            return
        }
        currentAnimID = ANIM_ID_SHOW_UP
        startAnim(jsonFileNames!![ANIM_ID_SHOW_UP])
    }

    fun close() {
        // From the idle loop the hide file plays and onAnimEnd follows its end; from any other
        // step onAnimEnd is reported at once.
        if (check4NullSafe()) {
            if (currentAnimID == ANIM_ID_LOOP_WAIT) {
                currentAnimID = ANIM_ID_HIDE
                // Looping was enabled for the idle step; left on, the hide file would repeat and
                // never end.
                mLottieView?.loop(false)
                startAnim(jsonFileNames!![ANIM_ID_HIDE])
            } else {
                animListener?.onAnimEnd()
            }
        }
        // Reached from onAnimationEnd after a one-entry show-up: the view hides and the end is
        // reported.
        if (isOneAnim()) {
            mLottieView?.visibility = View.GONE
            this@EmoNickAnimView.visibility = View.GONE
            animListener?.onAnimEnd()
        }
    }

    // Loads the composition on the worker thread, then plays it on the UI thread
    private fun startAnim(fileName: String) {
        mWorkHandler?.post {
            val lottieResult = LottieCompositionFactory.fromAssetSync(context, fileName)
            mUIHandler?.post {
                // A failed load leaves the view unchanged and, with no end callback, the sequence
                // stops here.
                if (lottieResult.value != null) {
                    mLottieView?.visibility = View.VISIBLE
                    // Every caller passes one of the checkNullSafe tests first, so imagePath is
                    // non-empty here.
                    mLottieView?.setImageAssetsFolder(imagePath!!)
                    mLottieView?.setComposition(lottieResult.value!!)
                    mLottieView?.playAnimation()
                }
            }
        }
    }

    fun setImagePath(path: String) {
        imagePath = path
    }

    /**
     * Appends, so a second call extends the list and the step indices still point at the first
     * call's files.
     */
    fun setAnimList(list: ArrayList<String>) {
        if (jsonFileNames == null) {
            jsonFileNames = arrayListOf()
        }
        jsonFileNames!!.addAll(list)
    }

    fun setLottieViewSize(width: Int, height: Int) {
        val params: FrameLayout.LayoutParams = if (mLottieView?.layoutParams != null) {
            (mLottieView?.layoutParams as FrameLayout.LayoutParams).apply {
                this.width = width
                this.height = height
            }
        } else {
            FrameLayout.LayoutParams(width, height)
        }
        params.gravity = Gravity.CENTER
        mLottieView?.layoutParams = params
    }

    private fun clearAnim() {
        animate().cancel()
        mLottieView?.apply {
            if (isAnimating) {
                cancelAnimation()
            }
        }
        mLottieView?.clearAnimation()
        mLottieView?.destroyDrawingCache()
        mLottieView?.loop(false)
    }

    /**
     * Each checkN requires a non-empty image folder and at least N names, so index N-1 is in
     * range.
     */
    private fun check4NullSafe(): Boolean {
        return !(TextUtils.isEmpty(imagePath) || jsonFileNames == null || jsonFileNames!!.size < 4)
    }

    private fun check3NullSafe(): Boolean {
        return !(TextUtils.isEmpty(imagePath) || jsonFileNames == null || jsonFileNames!!.size < 3)
    }

    private fun check2NullSafe(): Boolean {
        return !(TextUtils.isEmpty(imagePath) || jsonFileNames == null || jsonFileNames!!.size < 2)
    }

    private fun check1NullSafe(): Boolean {
        return !(TextUtils.isEmpty(imagePath) || jsonFileNames == null || jsonFileNames!!.size < 1)
    }

    private fun isOneAnim(): Boolean {
        return jsonFileNames != null && jsonFileNames!!.size == 1
    }

    /**
     * Clearing the list makes every later check fail, so no step restarts after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnim()
        jsonFileNames?.clear()
        mUIHandler?.removeCallbacksAndMessages(null)
        mUIHandler = null
        mWorkHandler?.removeCallbacksAndMessages(null)
        mWorkHandler = null
        mWorkThread?.quit()
    }

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        when (currentAnimID) {
            ANIM_ID_SHOW_UP -> {
                if (isOneAnim()) {
                    clearAnim()
                    close()
                } else {
                    if (!check2NullSafe()) return
                    currentAnimID = ANIM_ID_LOOP_WAIT
                    mLottieView?.loop(true)
                    startAnim(jsonFileNames!![1])
                }
            }
            ANIM_ID_LOOP_WAIT -> {
            }
            ANIM_ID_TOUCH -> {
                // In live mode the touch end goes unreported and no further file is started.
                if (!mIsLive) animListener?.onAnimEnd()
            }
            ANIM_ID_HIDE -> {
                animListener?.onAnimEnd()
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

    fun setIsLive(isLive: Boolean) {
        mIsLive = isLive
    }
}
