/*
 * Shows either a Lottie animation or a still drawable inside one LottieAnimationView inflated from
 * a layout. Attributes read in init choose the source: a file name selects the animation, and
 * otherwise the image resource is used. setResource applies that choice and substitutes a
 * Glide-loaded image on low-end devices. A single animator listener, registered at construction,
 * forwards each event to whichever lambda was last given through the onLottieAnimation* setters.
 * In edit mode the layout is inflated plainly and only the preview source is set, so mBinding and
 * mLottie are not assigned there.
 */
package com.youdao.square.ui

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.youdao.square.base.utils.DeviceUtils
import com.youdao.square.ui.databinding.ViewLottieImageBinding
import com.youdao.tools.Logcat

class LottieImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * These three are fixed at construction; every later method treats a non-null fileName as
     * meaning that this view shows an animation.
     */
    private val autoPlay: Boolean
    private val fileName: String?
    private val speed: Float
    private var loop = false
    /**
     * -1 marks that no drawable was given, and it is checked before any image is loaded.
     */
    private var imageId: Int = -1

    lateinit var mLottie: LottieAnimationView

    /**
     * Each of these holds at most one callback; a later call to the matching setter replaces the
     * previous one.
     */
    private var mOnAnimationStartListener: ((Animator) -> Unit)? = null
    private var mOnAnimationEndListener: ((Animator) -> Unit)? = null
    private var mOnAnimationCancelListener: ((Animator) -> Unit)? = null
    private var mOnAnimationRepeatListener: ((Animator) -> Unit)? = null

    private lateinit var mContext: Context
    private lateinit var mBinding: ViewLottieImageBinding

    init {
        mContext = context
        // This inflation is what edit mode uses; outside edit mode the layout is inflated only
        // below through data binding.
        if (isInEditMode) LayoutInflater.from(mContext)
            .inflate(R.layout.view_lottie_image, this, true)

        val ta = mContext.obtainStyledAttributes(attrs, R.styleable.LottieImageView)
        autoPlay = ta.getBoolean(R.styleable.LottieImageView_lottie_autoPlay, false)
        fileName = ta.getString(R.styleable.LottieImageView_lottie_fileName)
        speed = ta.getFloat(R.styleable.LottieImageView_lottie_speed, 1f)
        loop = ta.getBoolean(R.styleable.LottieImageView_lottie_loop, false)
        imageId = ta.getResourceId(R.styleable.LottieImageView_lottie_image, -1)
        if (isInEditMode) {
            val lottie = findViewById<LottieAnimationView>(R.id.lav)
            // In the edit-mode preview, the image resource is shown when there is no file name.
            fileName?.let {
                lottie.setAnimation(it)
            } ?: lottie.setImageResource(imageId)
        } else {

            mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.view_lottie_image,
                this,
                true
            )
            mLottie = mBinding.lav.apply {
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        mOnAnimationStartListener?.invoke(animation)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        mOnAnimationEndListener?.invoke(animation)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        mOnAnimationCancelListener?.invoke(animation)
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        mOnAnimationRepeatListener?.invoke(animation)
                    }

                })
            }

            // Passes whether a file name was given, which chooses animation over image.
            setResource(fileName != null)
        }
        ta.recycle()
    }

    /**
     * The order of checks decides the source. For example, with a file name and an imageId on a
     * low-end device, the image is shown and the animation is never loaded; on other devices the
     * image is ignored.
     */
    private fun setResource(isLottie: Boolean) {
        if (isLottie) {
            if (DeviceUtils.isLowEndDevice()) {
                // 低端机使用图片替换lottie
                if (imageId != -1) {
                        Glide.with(mContext)
                            .load(imageId)
                            .transform(CenterCrop())
                        .into(mBinding.lav)
                } else {
                    // Only the animation is set on this path; repeat count, speed and autoplay are
                    // not applied.
                    mBinding.lav.setAnimation(fileName)
                }
            } else {
                mBinding.lav.apply {
                    setAnimation(fileName)
                    // Loop maps to endless repetition; otherwise a repeat count of 0 plays the
                    // animation once.
                    repeatCount = if (loop) LottieDrawable.INFINITE else 0
                    setSpeed(speed)
                    if (autoPlay) {
                        playAnimation()
                    }
                }
            }
        } else {
            if (imageId != -1) {
                if (DeviceUtils.isLowEndDevice()) {
                    Glide.with(mContext)
                        .load(imageId)
                        .transform(CenterCrop())
                        .into(mBinding.lav)
                } else {
                    // On regular devices the drawable is set directly, without Glide's center-crop
                    // transform.
                    mBinding.lav.setImageResource(imageId)
                }
            } else {
                Logcat.e(TAG, "LottieImageView未设置图片")
            }
        }
    }

    /**
     * This call needs a file name from the attributes; otherwise it is ignored.
     */
    fun playAnimation() {
        fileName?.let {
            mBinding.lav.playAnimation()
        }
    }

    /**
     * 是否循环动画
     */
    fun setLoop(loop: Boolean) {
        // Like playAnimation, this is ignored without a file name; loop is stored so a later
        // setResource call reuses it.
        fileName?.let {
            this.loop = loop
            mBinding.lav.repeatCount = if (this.loop) LottieDrawable.INFINITE else 0
        }
    }

    /**
     * Loads from the URL whether or not a file name exists. On devices that are not low-end it
     * autoplays when autoPlay is set, using the repeat count and speed already on the view.
     */
    fun setLottie(url: String) {
        mBinding.lav.apply {
            setAnimationFromUrl(url)
            // 判断是否为低端机
            if (!DeviceUtils.isLowEndDevice()) {
                if (autoPlay) {
                    playAnimation()
                }
            }

        }
    }

    /**
     * Reapplies the source choice, so when a file name exists the new id takes effect only on
     * low-end devices.
     */
    fun setImage(@DrawableRes imageId: Int) {
        this.imageId = imageId
        setResource(fileName != null)
    }

    fun onLottieAnimationStart(onAnimationStart: (Animator) -> Unit) {
        mOnAnimationStartListener = onAnimationStart
    }

    fun onLottieAnimationEnd(onAnimationEnd: (Animator) -> Unit) {
        mOnAnimationEndListener = onAnimationEnd
    }

    fun onLottieAnimationCancel(onAnimationCancel: (Animator) -> Unit) {
        mOnAnimationCancelListener = onAnimationCancel
    }

    fun onLottieAnimationRepeat(onAnimationRepeat: (Animator) -> Unit) {
        mOnAnimationRepeatListener = onAnimationRepeat
    }

    companion object {
        const val TAG = "LottieImageView"
    }

}
