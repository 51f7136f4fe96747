package com.youdao.keuirepos.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import com.youdao.keuirepos.R

/**
 * 可以设置最大高度的ScrollView，ScrollView的高度会被限制为不超过最大高度
 */
class MaxHeightScrollView : ScrollView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        // Falls back to very_large_size when mhs_max_height is not set.
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.MaxHeightScrollView
        )
        maxHeight = a.getDimensionPixelSize(
            R.styleable.MaxHeightScrollView_mhs_max_height,
            resources.getDimension(R.dimen.very_large_size).toInt()
        )
        a.recycle()

        // -1 means no down event started at the top, so later moves are not intercepted.
        startY = -1f
    }


    private var maxHeight = 0

    /**
     * Measure with the height limited to maxHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST lets the content be shorter but never taller than maxHeight.
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                maxHeight, MeasureSpec.AT_MOST
            )
        )

    }

    /**
     * Sets the maximum height.
     *
     * @param maxHeight The maximum height
     */
    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        // The new limit only applies at the next measure pass.
        invalidate()

    }


    var startY = 0f
    var listener: PullDownListener? = null

    fun setPullDownListener(listener: PullDownListener) {
        this.listener = listener
    }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // The start point is recorded only when the view is scrolled to the top. A gesture
                // that starts lower puts it out of reach, so neither its moves nor its release count
                // as a pull-down, while the scroll view still takes its drags.
                startY = if (scrollY == 0) ev!!.rawY else Float.MAX_VALUE
            }

            MotionEvent.ACTION_MOVE -> {
                if (startY.equals(-1f)) {
                    return false
                }
                // A downward drag of more than 50 px while at the top is taken from the children
                // and counts as a pull-down.
                if (ev!!.rawY - startY > 50 && scrollY == 0) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }


    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Reports a pull-down on release with the same 50 px rule, measured from the
                // recorded start point.
                if (ev!!.rawY - startY > 50 && scrollY == 0) {
                    listener?.onPullDown()
                }
            }
        }
        return super.onTouchEvent(ev)

    }
}
