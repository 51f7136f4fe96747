/*
 * Draws one filter option as a label inside a background frame, and setStype swaps it between the
 * chosen and unchosen look. When scrollIfOverflow is set, setText waits for layout, then either
 * centres and ellipsizes a label that fits or widens one that does not and slides it left in a
 * repeating animation. Every setText call first stops the current animation and bumps bindCount,
 * so a layout check posted by an earlier call is dropped once the view is reused for other text. A
 * single attach listener stops and restarts whichever animator is current.
 */
package com.youdao.keuirepos.filter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.youdao.custom.kefont.FontUtils
import com.youdao.keuirepos.R

class FilterSingleSelectBtnView : FrameLayout {

    private var textView: TextView? = null
    private var container: FrameLayout? = null
    var scrollIfOverflow: Boolean = false
    private var animator: ValueAnimator? = null
    /**
     * Counts setText calls; a posted layout check runs only if no later setText happened after it
     * was posted.
     */
    private var bindCount = 0
    /**
     * Width from the inflated layout, restored when a label that had been widened later fits its
     * frame.
     */
    private var defaultTextWidth = 0
    private var detachListenerAdded = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        var view = LayoutInflater.from(context).inflate(R.layout.filter_single_select_btn_view, this, true)
        // If either view is missing, the fields stay null and setText and setStype leave the label
        // untouched.
        val textView = view?.findViewById<TextView>(R.id.tv_tag) ?: return
        val frameLayout = view?.findViewById<FrameLayout>(R.id.fl) ?: return
        container = frameLayout
        this.textView = textView
        defaultTextWidth = textView.layoutParams.width
        textView.setTextColor(context.getResources().getColor(R.color.ke_color_text_1_light))
        frameLayout.setBackgroundResource(R.drawable.bg_filter_unselected)
    }

    fun setText(s: CharSequence) {
       animator?.cancel()
        animator = null
        bindCount++
        if (textView == null) return
        // Empty text keeps the previous label; the animation has already been stopped above.
        if (s.isEmpty()) return
        textView?.apply {
            text = s
            if (scrollIfOverflow) {
                val textWidth = paint.measureText(s.toString())
                val container = container ?: return
                val bind = bindCount
                // Posted so the container has been laid out and its width is known.
                container.post {
                    if (bind != bindCount) return@post
                    if (textWidth < container.width) {
                        layoutParams.width = defaultTextWidth
                        (layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                        ellipsize = TextUtils.TruncateAt.END
                        translationX = 0f
                        requestLayout()
                        return@post
                    }
                    // Padding with a space on each side and widening the label to the padded width
                    // lets the whole text be drawn instead of cut short.
                    val newWidth = paint.measureText(" $s ").toInt()
                    layoutParams.width = newWidth
                    (layoutParams as FrameLayout.LayoutParams).gravity = Gravity.LEFT
                    ellipsize = null
                    text = " $s "
                    requestLayout()
                    // Example: label 300 px, container 200 px and density 2 give 4.dp = 8 and
                    // distance 108, so at animatedValue 0.5 the label sits 54 px to the left.
                    val distance = newWidth - container.width + 4.dp
                    val animator = ValueAnimator.ofFloat(0f, 1f)
                    animator.duration = 2000
                    animator.startDelay = 1500
                    animator.addUpdateListener {
                        val value = animator.animatedValue
                        translationX = -distance * (value as Float)
                    }
                    animator.addListener(object : AnimatorListenerAdapter() {
                        private var cancelled = false
                        override fun onAnimationStart(animation: Animator) {
                            cancelled = false
                        }
                        override fun onAnimationCancel(animation: Animator) {
                            cancelled = true
                        }
                        // A cancel also ends the animation, so the flag keeps the end callback
                        // from restarting it. Otherwise each run starts again and waits the 1500
                        // ms start delay before sliding, which makes the slide repeat.
                        override fun onAnimationEnd(animation: Animator) {
                            if (!cancelled) animator.start()
                        }
                    })
                    animator.start()
                    this@FilterSingleSelectBtnView.animator = animator
                }
                // The listener is added once; detaching stops whatever animator is current and
                // attaching again restarts it.
                if (!detachListenerAdded) {
                detachListenerAdded = true
                addOnAttachStateChangeListener(object : OnAttachStateChangeListener{
                    override fun onViewAttachedToWindow(v: View?) {
                        animator?.start()
                    }
                    override fun onViewDetachedFromWindow(v: View?) {
                        animator?.cancel()
                    }

                })
                }
            } else {
                (layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

    /**
     * Converts dp to pixels with the system display density and drops the fraction.
     */
    private val Int.dp get() = (this * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Chosen gives the selected background, stress colour and bold font; not chosen restores the
     * look initView sets.
     */
    fun setStype(isChose: Boolean) {
        if (isChose) {
            container?.setBackgroundResource(R.drawable.ke_stroke_solid_theme_btn_shape_selected)
            textView?.setTextColor(context.getResources().getColor(R.color.dict_color_text_stress_light))
            textView?.typeface = FontUtils.getBoldFont(context)
        } else {
            container?.setBackgroundResource(R.drawable.bg_filter_unselected)
            textView?.setTextColor(context.getResources().getColor(R.color.ke_color_text_1_light))
            textView?.typeface = FontUtils.getNormalFont(context)
        }
    }
}
