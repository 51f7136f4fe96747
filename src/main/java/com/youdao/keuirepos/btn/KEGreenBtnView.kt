/*
 * A deprecated button view that inflates green_btn_view, with a frame fl_btn wrapping a text view
 * tv_text. It reads text, text size, bold, enabled, its own layout width and height, and its
 * horizontal margins from the KEGreenBtnView attributes. The constructor keeps the raw layout
 * dimensions. onMeasure records the parent's size, and onLayout turns both into pixel sizes for
 * the frame and a slightly smaller text view. The setters change tv_text directly and work at any
 * time after construction.
 */
package com.youdao.keuirepos.btn

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.youdao.keuirepos.R
import com.youdao.keuirepos.util.DensityUtils
import com.youdao.keuirepos.util.EmptyUtils

@Deprecated(message = "Use KEThemeBtnView instead.")
class KEGreenBtnView : FrameLayout {

    private var mText: String? = null
    /**
     * Raw layout_width as returned by getLayoutDimension: -1 for match_parent, -2 for
     * wrap_content, otherwise a pixel size; onLayout branches on these codes.
     */
    private var mWidth = 0
    private var mHeight = 0
    /**
     * Size given to fl_btn; it starts as the raw codes and onLayout replaces it once a branch
     * resolves it.
     */
    private var widthShadow = 0
    private var heightShadow = 0

    /**
     * Size given to tv_text, kept 9dp narrower than the frame whenever the width is resolved.
     */
    private var tvWidth = 0
    private var tvHeight = 0

    /**
     * Parent size captured in onMeasure; onLayout reads the width for the match_parent case.
     */
    private var mParentWidth = 0
    private var mParentHeight = 0

    private var marginLeft = 0
    private var marginRight = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // attachToRoot is true, so the returned view is this frame and the children are found
        // through it.
        val view = LayoutInflater.from(context).inflate(R.layout.green_btn_view, this, true)
        val mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.KEGreenBtnView)
        mText = mTypeArray.getString(R.styleable.KEGreenBtnView_text)
        val textSize = mTypeArray.getDimension(R.styleable.KEGreenBtnView_textSize, 0f)
        // 按钮宽高
        mWidth = mTypeArray.getLayoutDimension(R.styleable.KEGreenBtnView_android_layout_width, LayoutParams.MATCH_PARENT)
        mHeight = mTypeArray.getLayoutDimension(R.styleable.KEGreenBtnView_android_layout_height, LayoutParams.WRAP_CONTENT)

        marginLeft = mTypeArray.getDimension(R.styleable.KEGreenBtnView_android_layout_marginLeft, 0f).toInt()
        marginRight = mTypeArray.getDimension(R.styleable.KEGreenBtnView_android_layout_marginRight, 0f).toInt()
        val marginTop = mTypeArray.getDimension(R.styleable.KEGreenBtnView_android_layout_marginTop, 0f)
        val marginBottom = mTypeArray.getDimension(R.styleable.KEGreenBtnView_android_layout_marginBottom, 0f)

        val isEnable = mTypeArray.getBoolean(R.styleable.KEGreenBtnView_enabled, true)
        val isBold = mTypeArray.getBoolean(R.styleable.KEGreenBtnView_bold, false)
        mTypeArray.recycle()


        widthShadow = mWidth
        heightShadow = mHeight
        tvWidth = mWidth
        tvHeight = mHeight
        // This assignment goes through the overridden setEnabled, which looks up tv_text, so
        // inflation above must come first.
        isEnabled = isEnable

        // Text is applied only when EmptyUtils reports it non-empty, and the XML text size is
        // applied only together with it.
        if (!EmptyUtils.isEmpty(mText)) {
            val tv = view.findViewById<TextView>(R.id.tv_text)
            tv?.setText(mText!!)
            view.findViewById<TextView>(R.id.tv_text)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        if (isBold) {
            val tv = view.findViewById<TextView>(R.id.tv_text)
            tv?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    fun setText(str: CharSequence) {
        if (!EmptyUtils.isEmpty(str)) {
            val tv = findViewById<TextView>(R.id.tv_text)
            tv?.setText(str)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val viewGroup = parent as ViewGroup
        mParentWidth = viewGroup.width
        mParentHeight = viewGroup.height
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 计算 按钮宽高
        if (mWidth == -1) {
            widthShadow = mParentWidth - marginLeft - marginRight
            tvWidth = widthShadow - DensityUtils.dpToPx(context, 9f)
        }
        // A width of 0 means half the screen width minus the margins, e.g. 1080/2 - 0 - 0 = 540px.
        if (mWidth == 0) {
            widthShadow = DensityUtils.getScreenWidth(context)/2 - marginLeft - marginRight
            tvWidth = widthShadow - DensityUtils.dpToPx(context, 9f)
        }
        // wrap_content (-2) matches none of these branches, so both children keep -2 as their
        // width.
        if (mWidth > 0) {
            widthShadow = mWidth
            tvWidth = widthShadow - DensityUtils.dpToPx(context, 9f)
        }
        // Only a fixed height is resolved, and the text view loses 3dp plus 6dp of it. Otherwise
        // both heights stay at the raw code.
        if (mHeight > 0) {
            heightShadow = mHeight
            tvHeight = heightShadow - DensityUtils.dpToPx(context, 3f) - DensityUtils.dpToPx(context, 6f)
        }
        findViewById<TextView>(R.id.tv_text).layoutParams = LayoutParams(tvWidth, tvHeight)
        findViewById<FrameLayout>(R.id.fl_btn).layoutParams = LinearLayout.LayoutParams(widthShadow, heightShadow).apply {
            gravity = Gravity.CENTER
        }
    }

    fun setTextSize(dp: Int) {
        // The argument is halved and applied as pixels, e.g. 34 becomes 17px; zero or negative
        // values are ignored.
        if (dp > 0) {
            findViewById<TextView>(R.id.tv_text)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp / 2f)
        }
    }

    fun setTextBold(bold: Boolean) {
        if (bold) {
            findViewById<TextView>(R.id.tv_text)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            findViewById<TextView>(R.id.tv_text)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    /**
     * Passes the state down so tv_text is enabled or disabled along with this frame.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<TextView>(R.id.tv_text).isEnabled = enabled
    }
}
