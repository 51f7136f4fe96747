/*
 * Draws text with an outline by keeping a second TextView whose paint strokes the glyphs, then
 * drawing that copy underneath the normal fill. Each size, spacing, padding, gravity, measure and
 * layout call is passed on to the copy so both break lines and align the same way. Text changes
 * are copied over in onTextChanged. The copy is only measured, laid out and drawn by hand from
 * this view's own callbacks.
 */
package com.youdao.square.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var mStrokeColor = Color.BLACK
    private var mStrokeWidth = 2.0f
    /**
     * Nullable because the TextView superclass constructor calls the overridden setters and
     * onTextChanged before this field is assigned, hence the null-safe calls below.
     */
    private var borderText: TextView? = null
    private var tp: TextPaint? = null

    init {
        val theme = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
        mStrokeColor = theme.getColor(R.styleable.StrokeTextView_strokeColor, mStrokeColor)
        mStrokeWidth = theme.getDimension(R.styleable.StrokeTextView_strokeWidth, mStrokeWidth)
        // Built from the same attributes so it starts with matching text, size and padding; only
        // typeface, colour and paint style are changed after this.
        borderText = TextView(context, attrs, defStyleAttr)
        val borderTextView = borderText
        borderTextView!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        borderTextView.setTextColor(mStrokeColor)
        borderTextView.gravity = gravity
        tp = borderTextView.paint
        // The stroke is centred on each glyph edge and the fill drawn later covers its inner half,
        // so a width of 2.0 leaves about 1 pixel of outline visible.
        tp?.strokeWidth = mStrokeWidth
        tp?.style = Paint.Style.STROKE
        tp?.strokeJoin = Paint.Join.ROUND
        theme.recycle()
    }

    /**
     * Updates only the copy's paint and colour; mStrokeColor and mStrokeWidth keep their attribute
     * values.
     */
    fun setStroke(color: Int, strokeWidth: Float) {
        tp?.strokeWidth = strokeWidth
        borderText?.setTextColor(color)
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        super.setLineSpacing(add, mult)
        borderText?.setLineSpacing(add, mult)
    }

    override fun setMaxWidth(maxPixels: Int) {
        super.setMaxWidth(maxPixels)
        borderText?.maxWidth = maxPixels
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        borderText?.layoutParams = params
    }

    override fun setGravity(gravity: Int) {
        super.setGravity(gravity)
        borderText?.gravity = gravity
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        borderText?.setPadding(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        borderText?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        borderText?.setTextSize(unit, size)
    }

    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        borderText?.textSize = size
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Gives the copy the same size as this view so its line breaks and gravity match the fill.
        borderText?.layout(left, top, right, bottom)
    }

    fun setText2(text: CharSequence) {
        super.setText(text)
        // Copies a plain String of the text just set, so spans do not reach the outline.
        borderText?.text = this.text.toString()
    }

    override fun onDraw(canvas: Canvas) {
        // Outline first, fill second; reversing the order would let the stroke cover the inner
        // part of the letters.
        borderText?.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        //如果有strokeView感染其改变
        if (borderText != null) {
            val thisText = borderText!!.text
            // Reassigns the copy only when its text differs from the new text, then schedules a
            // redraw so the outline follows.
            if (thisText == null || thisText != text) {
                borderText!!.text = getText()
                this.postInvalidate()
            }
        }
    }
}
