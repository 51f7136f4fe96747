/*
 * Shrinks this text view's font so its text fits a width limit, and builds spanned text that
 * highlights one range. Every text change reaches afterTextChanged through the watcher registered
 * in init. That method measures the text with a private paint held at the original size and hands
 * the result to reSizeText. When no width is known yet, reSizeText only raises needRemeasure, and
 * onMeasure redoes the sizing once the view has a measured width. The setText overloads build a
 * SpannableString, and assigning it goes through the same watcher and sizing path.
 */
package com.youdao.keuirepos.textview

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import com.youdao.keuirepos.R

class KESPanAutoResizeTextView : AppCompatTextView, TextWatcher {
    /**
     * 是否需要重新计算字号
     * 原因是view绘制之前不能获取其 [View.getMeasuredWidth]
     * 所以在 [View.onMeasure]的时候再次计算一下
     */
    private var needRemeasure = false

    //画笔
    private val mPaint: TextPaint = TextPaint()

    //用于获取颜色资源
    private var mContext: Context? = null

    //起始大小
    private var mOriginTextSize = 0f

    //限定宽度
    private var maxWidth = 0f

    constructor(context: Context) : super(context) {
        mContext = context
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mContext = context
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.YTextView, defStyle, 0
        )
        maxWidth = typedArray.getDimension(R.styleable.YTextView_maxWidth, 0f)
        //默认字号是xml里面定义的大小
        mOriginTextSize = textSize
        // The paint stays at the original size, so measured widths stay proportional to the size
        // that reSizeText computes from.
        mPaint.textSize = mOriginTextSize
        // Registers the view as its own watcher, so every later setText, including the spanned
        // overloads, runs afterTextChanged.
        addTextChangedListener(this)
    }

    //手动设置最大宽度
    fun setMaxWidth(maxWidth: Float) {
        this.maxWidth = maxWidth
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable) {
        val textLength =
            mPaint.measureText("" + editable + editable.length * 2)
        if (maxWidth > 0) {
            reSizeText(maxWidth, textLength)
        } else {
            reSizeText(measuredWidth.toFloat(), textLength)
        }
    }

    /**
     * Scales linearly: with an original size of 40px, a width of 300 and text measuring 400, the
     * new size is 40*300/400 = 30px. Text that fits gets the original size back, which undoes an
     * earlier shrink.
     */
    private fun reSizeText(viewWidth: Float, textLength: Float) {
        if (viewWidth == 0f) {
            needRemeasure = true
        } else if (textLength > viewWidth) {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mOriginTextSize * viewWidth / textLength
            )
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mOriginTextSize)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (needRemeasure) {
            // Uses the measured width even when maxWidth is set, and measures the plain string
            // without its spans.
            reSizeText(
                measuredWidth.toFloat(),
                mPaint.measureText(text.toString())
            )
            needRemeasure = false
        }
    }

    fun setText(text: String, focusTextStart: Int, focusTextEnd: Int) {
        // Falls back to color 0 when no context is stored; the 1.5f multiplier enlarges the
        // focused range by half.
        val focusColor = mContext?.resources?.getColor(R.color.ke_general_black) ?: 0
        setText(text, focusTextStart, focusTextEnd, focusColor, 1.5f)
    }

    fun setText(text: String, focusTextStart: Int, focusTextEnd: Int, focusMulti: Float) {
        val focusColor = mContext?.resources?.getColor(R.color.ke_general_black) ?: 0
        setText(text, focusTextStart, focusTextEnd, focusColor, focusMulti)
    }

    fun setText(
        text: String,
        focusTextStart: Int,
        focusTextEnd: Int,
        focusColor: Int,
        focusMulti: Float
    ) {
        // setSpan throws if start or end lies outside the text or end comes before start. The
        // inclusive flags make text inserted at either edge of the range take on all three spans.
        val spannableString = SpannableString(text)
        //等宽字体
        spannableString.setSpan(
            TypefaceSpan("monospace"),
            focusTextStart,
            focusTextEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        //设置某区域的颜色
        spannableString.setSpan(
            ForegroundColorSpan(
                focusColor
            ),
            focusTextStart,
            focusTextEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        //设置某区域的放大比例
        spannableString.setSpan(
            RelativeSizeSpan(focusMulti),
            focusTextStart,
            focusTextEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        setText(spannableString)
    }
}
