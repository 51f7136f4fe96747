/*
 * Shows a full-screen countdown overlay that plays a Lottie animation and a looping tick sound,
 * both loaded when the view is built. The constructor inflates the layout, starts the sound and
 * points the animation view at the unzipped lottie_lottery folder for its JSON and images. When
 * attached, the view stretches itself to fill its parent. dismiss, called directly or through
 * dismissDelay, releases the sound, clears the animation, drops pending callbacks and detaches the
 * view. The sound helper is released only in dismiss, so a view removed any other way keeps it.
 */
package com.youdao.ydliveaddtion.view

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.view.View
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.youdao.tools.FileUtil
import com.youdao.ydchatroom.manager.LottieResManager
import com.youdao.ydchatroom.util.SoundPoolHelper
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.utils.LiveAddtionViewUtils

/**
 * 描述: 倒计时视图
 */
class TimerView(context: Context) : FrameLayout(context) {

    /**
     * Created on the constructing thread's Looper; dismissDelay posts here and dismiss removes
     * every pending message.
     */
    private val mHandler = Handler()
    private var mLottieAnimationView: LottieAnimationView? = null
    private var soundPoolHelper: SoundPoolHelper? = null
    private lateinit var view: View
    private val SOUND_TIMER_1S = "sound_timer_1s"
    private val mContext: Context = context

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        view = inflate(context, R.layout.pop_window_timer, this)
        mLottieAnimationView = view.findViewById(R.id.lottie_view)
        // Runs before any composition is set; it is called again once the composition has been
        // requested below.
        mLottieAnimationView?.playAnimation()
        soundPoolHelper = SoundPoolHelper(mContext).apply {
            dEFAULT_LOOP = 4
            playAfterLoaded(SOUND_TIMER_1S, R.raw.sound_timer_1s)
        }
        // Each image the composition names is decoded from the timer/ subfolder of the unzipped
        // folder; a missing file gives a null bitmap.
        mLottieAnimationView?.setImageAssetDelegate {
            return@setImageAssetDelegate BitmapFactory.decodeFile(
                LottieResManager.getInstance(context)
                    .getUnZipPath("lottie_lottery") + "timer/" + it.fileName
            )
        }
        // If the JSON file cannot be opened, the stream is null and no composition is ever set.
        val fileInputStream = FileUtil.fileToInputStream(
            LottieResManager.getInstance(context)
                .getUnZipPath("lottie_lottery") + "Timer5s.json"
        )
        if (null != fileInputStream) {
            // The parsed composition arrives in a callback, and a null result is ignored.
            LottieComposition.Factory.fromInputStream(fileInputStream) {
                it?.let {
                    mLottieAnimationView?.setComposition(it)
                }
            }
        }
        mLottieAnimationView?.playAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // -1 is MATCH_PARENT for both sides; assigning layoutParams again makes the new size take
        // effect.
        val lp = getLayoutParams()
        lp.height = -1
        lp.width = -1
        layoutParams = lp
    }

    /**
     * 关闭动画
     * @param delay 延迟时间
     */
    fun dismissDelay(delay: Long) {
        // delay is in milliseconds, and the posted dismiss is dropped if dismiss runs first.
        mHandler.postDelayed({
            dismiss()
        }, delay)
    }

    /**
     * 关闭动画
     */
    fun dismiss() {
        soundPoolHelper?.release()
        soundPoolHelper = null
        mLottieAnimationView?.clearAnimation()
        mHandler.removeCallbacksAndMessages(null)
        LiveAddtionViewUtils.removeSelfFromParent(this)
    }
}
