/*
 * Draws a single dashed line through the middle of the view, either across or down. Size, spacing,
 * thickness, color and direction are read once from XML attributes in `init`, with defaults where
 * an attribute is absent. `init` stores them in the `Paint` that `onDraw` reuses on every draw.
 */
package com.youdao.square.business.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.youdao.square.base.utils.pt
import com.youdao.square.business.R

class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private var mDashGap: Int
    private var mDashLength: Int
    private var mDashThickness: Int
    private var mColor: Int
    private var mOrientation: Int
    private var mPaint: Paint

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0)
        // When the attribute is unset, dash and gap default to 4.pt() and thickness to 1.pt().
        mDashGap = typedArray.getDimensionPixelSize(
            R.styleable.DividerView_dashGap,
            4.pt()
        )
        mDashLength = typedArray.getDimensionPixelSize(
            R.styleable.DividerView_dashLength,
            4.pt()
        )
        mDashThickness = typedArray.getDimensionPixelSize(
            R.styleable.DividerView_dashThickness,
            1.pt()
        )
        mColor = typedArray.getColor(
            R.styleable.DividerView_divider_line_color,
            ContextCompat.getColor(context, R.color.common_text_color_1)
        )
        // Unset orientation gives 0, a horizontal line.
        mOrientation = typedArray.getInt(R.styleable.DividerView_divider_orientation, 0)
        // Every attribute must be read before recycling the typed array.
        typedArray.recycle()
        // The paint copies the field values here, so changing those fields later does not alter
        // drawing.
        mPaint = Paint().apply {
            isAntiAlias = true
            color = mColor
            style = Paint.Style.STROKE
            strokeWidth = mDashThickness.toFloat()
            // Intervals are (on, off): dash length first, then the gap
            pathEffect =
                DashPathEffect(floatArrayOf(mDashLength.toFloat(), mDashGap.toFloat()), 0f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Orientation 0 draws a horizontal line through the vertical center, anything else a vertical one
        if (mOrientation == 0) {
            // With height 10, the line runs at y = 5, and the stroke spreads half its thickness
            // above and below.
            canvas.drawLine(0f, height * 0.5f, width.toFloat(), height * 0.5f, mPaint)

        } else {

            canvas.drawLine(width * 0.5f, 0f, width * 0.5f, height.toFloat(), mPaint)
        }
    }
}
