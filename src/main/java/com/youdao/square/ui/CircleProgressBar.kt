/*
 * Draws a square circular progress indicator: a full background ring with a progress arc on top.
 * The constructor reads styled attributes into the fields, and initPaint then copies the colors
 * into two stroke paints. onMeasure fixes the square size, the arc bounds and both stroke widths.
 * onDraw paints from that state. The setters change fields and request a redraw through
 * postInvalidate.
 */
package com.youdao.square.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class CircleProgressBar @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(mContext, attrs, defStyleAttr, defStyleRes) {

    /**
     * Arc bounds are set in onMeasure and shared by both rings, so the two always stay concentric.
     */
    private val mColorWheelRectangle = RectF()
    private var mDefaultWheelPaint = Paint()
    private var mColorWheelPaint = Paint()
    private var mProgressColor = Color.WHITE
    private var mDefaultColor = Color.BLACK
    private var mStrokeWidth = 10f
    private var mMax = 100f
    private var mStartAngle = 0f
    private var mStrokePadding = 0f
    /**
     * Uses the same units as mMax. The sweep is mCurrentProgress / mMax of a full turn.
     */
    private var mCurrentProgress = 0f

    /**
     * Each attribute overrides its field's default only when the layout actually supplies it.
     */
    init {
        val array = mContext.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
        if (array.hasValue(R.styleable.CircleProgressBar_progress_color)) {
            mProgressColor = array.getColor(R.styleable.CircleProgressBar_progress_color, Color.WHITE)
        }
        if (array.hasValue(R.styleable.CircleProgressBar_progress_default_color)) {
            mDefaultColor = array.getColor(R.styleable.CircleProgressBar_progress_default_color, Color.BLACK)
        }
        if (array.hasValue(R.styleable.CircleProgressBar_progress_start_angle)) {
            mStartAngle = array.getFloat(R.styleable.CircleProgressBar_progress_start_angle, 0f)
        }
        if (array.hasValue(R.styleable.CircleProgressBar_progress_stroke_width)) {
            mStrokeWidth = array.getDimension(R.styleable.CircleProgressBar_progress_stroke_width, 10f)
        }
        if (array.hasValue(R.styleable.CircleProgressBar_progress_stroke_padding)) {
            mStrokePadding = array.getDimension(R.styleable.CircleProgressBar_progress_stroke_padding, 0f)
        }
        if (array.hasValue(R.styleable.CircleProgressBar_progress_current)) {
            mCurrentProgress = array.getFloat(R.styleable.CircleProgressBar_progress_current, 0f)
        }
        if (array.hasValue(R.styleable.CircleProgressBar_progress_max)) {
            mMax = array.getFloat(R.styleable.CircleProgressBar_progress_max, 100f)
        }
        array.recycle()
        // Must run after the attributes are read, because it copies mProgressColor and
        // mDefaultColor into the paints.
        initPaint()
    }

    private fun initPaint() {
        mColorWheelPaint.apply {
            color = mProgressColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }

        mDefaultWheelPaint.apply {
            color = mDefaultColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = suggestedMinimumWidth
        val desiredHeight = suggestedMinimumHeight
        val widthSize = getDefaultSize(desiredWidth, widthMeasureSpec)
        val heightSize = getDefaultSize(desiredHeight, heightMeasureSpec)
        // Forces a square size, e.g. an exact 200×300 spec measures as 200×200.
        val chosenDimension = min(widthSize, heightSize)
        setMeasuredDimension(chosenDimension, chosenDimension)

        // A stroke is centred on its path, so insetting by half the stroke plus the padding keeps
        // the ring inside the view, e.g. stroke 10, padding 2 and size 200 give bounds 7..193.
        mColorWheelRectangle.set(
            (mStrokeWidth / 2f + mStrokePadding),
            (mStrokeWidth / 2f + mStrokePadding),
            chosenDimension.toFloat() - (mStrokeWidth / 2f) - mStrokePadding,
            chosenDimension.toFloat() - (mStrokeWidth / 2f) - mStrokePadding
        )
        // The progress stroke is narrower by the padding on each side, e.g. 10 − 2·2 = 6, so 2px
        // of background shows on each side of it.
        mColorWheelPaint.strokeWidth = mStrokeWidth - 2 * mStrokePadding
        mDefaultWheelPaint.strokeWidth = mStrokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawArc(
            mColorWheelRectangle,
            mStartAngle,
            360f,
            false,
            mDefaultWheelPaint
        )
        // Returns early when max is 0, so the division below is never by zero, and skips drawing
        // an empty arc.
        if (mMax.equals(0f) || mCurrentProgress.equals(0f)) {
            return
        }
        // The sweep is clockwise from mStartAngle, e.g. progress 25 of max 100 gives 90°.
        canvas.drawArc(
            mColorWheelRectangle,
            mStartAngle,
            (mCurrentProgress / mMax) * 360f,
            false,
            mColorWheelPaint
        )
    }

    fun setMax(max: Float) {
        mMax = max
        postInvalidate()
    }

    fun setProgress(currentProgress: Float) {
        mCurrentProgress = currentProgress
        postInvalidate()
    }

    fun setDefaultProgressColor(color: Int) {
        mDefaultColor = color
        // The paint is updated here directly, because initPaint runs only once from init.
        mDefaultWheelPaint.color = color
        postInvalidate()
    }

    fun setStrokeWidth(strokeWidth: Float) {
        mStrokeWidth = strokeWidth
        postInvalidate()
    }
}
