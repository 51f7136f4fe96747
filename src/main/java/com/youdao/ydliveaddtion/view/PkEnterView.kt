/*
 * Shows a PK entry button whose icon depends on a type code, with an optional finger-tap Lottie
 * hint over it. Construction inflates the layout and starts parsing the hint animation from the
 * unzipped "lottie_pk" folder. setPosition pins the view to a bottom corner of its parent, and
 * setType swaps the icon and decides whether the hint plays. Tapping the image reports the current
 * type and hides the hint. mHandler holds any pending auto-dismiss, and dismiss cancels it before
 * removing the view from its parent.
 */
package com.youdao.ydliveaddtion.view

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.youdao.device.YDDevice
import com.youdao.tools.FileUtil
import com.youdao.tools.PreferenceUtil
import com.youdao.ydchatroom.manager.LottieResManager
import com.youdao.ydchatroom.util.SystemUtil
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.utils.LiveAddtionViewUtils

/**
 * PK点击视图
 */
class PkEnterView(
    context: Context,
    var mViewClickListener: OnViewClickListener?
) : FrameLayout(context) {
    interface OnViewClickListener {
        fun onClick(type: Int)
    }

    companion object {
        const val TYPE_TAKE_PHOTO_UPLOAD = 0
        const val TYPE_WAIT_OTHERS = 1
        const val TYPE_ANSWER = 2
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this view, so
     * delayed dismisses run on that thread.
     */
    private val mHandler = Handler()
    private var mIsLandscape = false
    /**
     * Holds the last value passed to setType and is what a click reports; before any setType call
     * it is 0, the same as TYPE_TAKE_PHOTO_UPLOAD.
     */
    private var mType = 0
    private lateinit var view: View
    init {
        initView(context)
    }


    private fun initView(context: Context) {
        view = inflate(context, R.layout.view_pk_enter, this)
        val animationView = view.findViewById<LottieAnimationView>(R.id.animation_view)
        // 图片资源从解压目录的 fingerClick/ 下读取
        animationView.setImageAssetDelegate {
            // Runs once for each image asset the composition names; if the file is missing,
            // decodeFile returns null.
            BitmapFactory.decodeFile(LottieResManager.getInstance(context).getUnZipPath("lottie_pk") + "fingerClick/" + it.fileName)
        }
        // If the JSON file cannot be opened, the chain stops here and no composition is set, so
        // playAnimation in setType has nothing to show.
        FileUtil.fileToInputStream(LottieResManager.getInstance(context).getUnZipPath("lottie_pk") + "FingerClick.json")
            ?.let {
                // The composition arrives in a callback, so setType may run before it is set.
                LottieComposition.Factory.fromInputStream(it) { composition ->
                    // 只有json布局的composition解析成功了，才会进行下面的处理
                    composition?.let {
                        view.findViewById<LottieAnimationView>(R.id.animation_view)
                            ?.setComposition(it)
                    }
                }
            }
        view.findViewById<LottieAnimationView>(R.id.animation_view)
            .enableMergePathsForKitKatAndAbove(true)
        // The listener gets the type first, and then the hint is hidden.
        view.findViewById<ImageView>(R.id.image).setOnClickListener {
            mViewClickListener?.onClick(mType)
            clearAnim()
        }
    }

    /**
     * Portrait uses bottom-right with 15dp and 100dp margins; landscape uses bottom-left with
     * 18dp, and a bottom margin of 24dp, raised to 50dp on tablets. The rules only apply when the
     * parent is a RelativeLayout.
     */
    fun setPosition(islandscape: Boolean) {
        val relativeLayout = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        if (islandscape) {
            relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            val w = YDDevice.dip2px(context, 18f)
            var h = YDDevice.dip2px(context, 24f)
            if (SystemUtil.isTablet(context)) {
                h = YDDevice.dip2px(context, 50f)
            }
            relativeLayout.leftMargin = w
            relativeLayout.bottomMargin = h
        } else {
            relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            val w = YDDevice.dip2px(context, 15f)
            val h = YDDevice.dip2px(context, 100f)
            relativeLayout.rightMargin = w
            relativeLayout.bottomMargin = h
        }
        layoutParams = relativeLayout

    }

    /**
     * 设置不同按钮状态
     */
    fun setType(type: Int) {
        mType = type
        // The finger hint plays only while its preference flag is still false; this class only
        // reads these flags.
        if (type == TYPE_TAKE_PHOTO_UPLOAD) {
            view.findViewById<ImageView>(R.id.image)
                .setImageResource(R.drawable.ic_pk_take_photo_upload)
            if (!PreferenceUtil.getBoolean("preference_pk_enter_photo_hand", false)) {
                //第一次的时候显示手势
                view.findViewById<LottieAnimationView>(R.id.animation_view)
                    .visibility = View.VISIBLE
                view.findViewById<LottieAnimationView>(R.id.animation_view).playAnimation()
            } else {
                view.findViewById<LottieAnimationView>(R.id.animation_view)
                    .visibility = View.INVISIBLE
                view.findViewById<LottieAnimationView>(R.id.animation_view).pauseAnimation()
            }
        } else if (type == TYPE_WAIT_OTHERS) {
            view.findViewById<ImageView>(R.id.image)
                .setImageResource(R.drawable.ic_pk_wait_others)
            view.findViewById<LottieAnimationView>(R.id.animation_view)
                .visibility = View.INVISIBLE
            view.findViewById<LottieAnimationView>(R.id.animation_view).pauseAnimation()
        } else {
            view.findViewById<ImageView>(R.id.image)
                .setImageResource(R.drawable.ic_pk_answer)
            if (!PreferenceUtil.getBoolean("preference_pk_enter_mic_hand", false)) {
                view.findViewById<LottieAnimationView>(R.id.animation_view)
                    .visibility = View.VISIBLE
                view.findViewById<LottieAnimationView>(R.id.animation_view).playAnimation()
            } else {
                view.findViewById<LottieAnimationView>(R.id.animation_view)
                    .visibility = View.INVISIBLE
                view.findViewById<LottieAnimationView>(R.id.animation_view).pauseAnimation()
            }
            // 10s消失
            dismissDelay(10 * 1000L)
        }
    }

    private fun clearAnim() {
        // Cancels only a running Lottie animation, then clears any view animation and hides the
        // hint.
        if (view.findViewById<LottieAnimationView>(R.id.animation_view) != null) {
            if (view.findViewById<LottieAnimationView>(R.id.animation_view)!!.isAnimating) {
                view.findViewById<LottieAnimationView>(R.id.animation_view)!!.cancelAnimation()
            }
        }
        view.findViewById<LottieAnimationView>(R.id.animation_view)?.clearAnimation()
        view.findViewById<LottieAnimationView>(R.id.animation_view)
            ?.visibility = View.INVISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the hint when the view leaves the window, for example after dismiss removes it.
        clearAnim()
    }


    /**
     * Can be called repeatedly; each call adds its own timer.
     */
    fun dismissDelay(delay: Long) {
        mHandler.postDelayed(Runnable { dismiss() }, delay)
    }

    fun dismiss() {
        // Removing every pending message keeps a queued auto-dismiss from firing after a manual
        // dismiss.
        mHandler.removeCallbacksAndMessages(null)
        LiveAddtionViewUtils.removeSelfFromParent(this)
    }
}
