/*
 * Shows a praise toast that slides in from the left edge, optionally plays a Lottie composition
 * loaded from an unzipped resource directory, then slides up while fading out. Both the view's own
 * property animator and the Lottie view report to this class, and animId decides what
 * onAnimationEnd does next: enter, then praise or a one-second pause, then hide. When the hide
 * ends the view becomes GONE and OnAnimListener is told. startEnterAnim needs the view to sit in a
 * RelativeLayout.
 */
package com.youdao.ydchatroom.view

import android.animation.Animator
import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.bumptech.glide.Glide
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.device.YDDevice
import com.youdao.tools.FileUtil
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.manager.LottieResManager

/**
 * 可动画的弹框
 */
class TeacherGoodView : FrameLayout,
        Animator.AnimatorListener {
    private var mIVTeacherAvatar: CircleImageView? = null
    private var mTVTeacherName: TextView? = null
    private var mIVContent: ImageView? = null
    private var mAnimView: LottieAnimationView? = null
    private var animId = 0
    /**
     * Set as soon as the JSON file can be opened, before the composition has finished parsing.
     */
    private var hasLottieFile = false
    private var shouldPlayLottie = false
    var animListener: OnAnimListener? = null

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        val view = View.inflate(context, R.layout.view_good_toast, this)
        mIVTeacherAvatar = view.findViewById(R.id.iv_Avatar)
        mTVTeacherName = view.findViewById(R.id.tv_name)
        mIVContent = view.findViewById(R.id.iv_text)
        mAnimView = view.findViewById(R.id.v_anim)
        mAnimView?.enableMergePathsForKitKatAndAbove(true)
        // Composition images are decoded from the "teacherGood/" subfolder of the unzipped praise
        // resources rather than from assets.
        mAnimView?.setImageAssetDelegate { asset ->
            BitmapFactory.decodeFile(LottieResManager.getInstance(context)
                    .getUnZipPath("lottie_praise") + "teacherGood/" + asset.fileName)
        }
        val inputStream = FileUtil.fileToInputStream(LottieResManager
                .getInstance(context).getUnZipPath("lottie_praise") + "TeacherGood.json")
        if (inputStream != null) {
            hasLottieFile = true
            // Parsing finishes in a callback; only a non-null result is given to the Lottie view.
            LottieComposition.Factory.fromInputStream(inputStream) { composition: LottieComposition? ->
                if (composition != null) {
                    mAnimView?.setComposition(composition)
                }
            }
        }
        mAnimView?.addAnimatorListener(this)
        // Hidden until startEnterAnim is called.
        visibility = GONE
    }

    //老师头像
    fun loadTeacherAvatar(url: String?) {
        Glide.with(context).load(url).into(mIVTeacherAvatar!!)
    }

    //老师头像
    fun setTeacherAvatar(res: Int) {
        Glide.with(context).load(res).into(mIVTeacherAvatar!!)
    }

    //内容图片
    fun setContentRes(res: Int) {
        Glide.with(context).load(res).into(mIVContent!!)
    }

    //老师名字
    fun setTeacherName(name: String?) {
        if (!TextUtils.isEmpty(name)) {
            // "ABCDEFGH" becomes "ABCDEF...老师"; names of six characters or fewer get "老师"
            // appended; null or empty leaves the text unchanged.
            val teacherName = if (name!!.length > 6) {
                name.substring(0, 6) + "...老师"
            } else {
                "${name}老师"
            }
            mTVTeacherName?.text = teacherName
        }
    }

    //开始进入动画
    fun startEnterAnim(isWarning: Boolean) {
        shouldPlayLottie = !isWarning
        //没有lottie文件上报log
        if (!hasLottieFile) {
            YDCommonLogManager.getInstance().logOnlyName(context, "LottieError")
        }
        reset()
        //更改布局，从屏幕左侧进入
        val params = layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        val endX = YDDevice.dip2px(context, 300f).toFloat()
        layoutParams = params
        // reset has set translationX to 0, so this places the view 300 dp left of its aligned
        // spot; the animation slides it back over 500 ms.
        translationX -= endX
        animate().translationXBy(endX).setDuration(500).setListener(this).start()
    }

    //重置参数
    private fun reset() {
        visibility = VISIBLE
        animId = ANIM_ENTER
        translationX = 0f
        translationY = 0f
        alpha = 1f
        if (mAnimView?.isAnimating == true) {
            // The listener is removed while cancelling so the cancelled run's end callback does
            // not advance animId.
            mAnimView?.removeAnimatorListener(this)
            mAnimView?.cancelAnimation()
            mAnimView?.addAnimatorListener(this)
        }
        mAnimView?.clearAnimation()
        mAnimView?.destroyDrawingCache()
        mAnimView?.visibility = if (shouldPlayLottie) VISIBLE else INVISIBLE
        // Dropping the listener before cancelling stops an interrupted slide from reaching
        // onAnimationEnd.
        animate().setListener(null).cancel()
        // Drops a pending hide left from a previous run.
        removeCallbacks(mHideRunnable)
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        when (animId) {
            // With no file or a warning, the praise step is skipped and the view hides after one
            // second.
            ANIM_ENTER -> if (hasLottieFile && shouldPlayLottie) {
                animId = ANIM_GOOD
                mAnimView?.playAnimation()
            } else {
                postDelayed(mHideRunnable, 1000)
            }
            ANIM_GOOD -> playHideAnim()
            ANIM_HIDE -> {
                // The view goes GONE before the listener is called.
                visibility = GONE
                if (animListener != null) {
                    animListener!!.onAnimEnd()
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

    private fun playHideAnim() {
        animId = ANIM_HIDE
        // Moves the view 100 dp up while fading it out over 200 ms.
        val endY = (YDDevice.dip2px(context, 100f) * -1).toFloat()
        animate().translationYBy(endY).alpha(0f).setDuration(200).setListener(this).start()
    }

    private val mHideRunnable = Runnable { playHideAnim() }
    interface OnAnimListener {
        fun onAnimEnd()
    }

    override fun onDetachedFromWindow() {
        // Cancels running animations and any pending hide before detaching.
        reset()
        super.onDetachedFromWindow()
    }

    companion object {
        const val ANIM_ENTER = 0
        const val ANIM_GOOD = 1
        const val ANIM_HIDE = 2
    }
}
