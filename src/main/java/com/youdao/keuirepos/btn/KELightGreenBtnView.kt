/*
 * A light-green button that inflates ke_light_green_btn_view and reads the same KEGreenBtnView
 * attributes as the green buttons, with text size falling back to ke_ts_17. Unlike the shadowless
 * variant, it sizes tv_text itself rather than a container. onLayout gives tv_text the raw layout
 * width and height, or half the screen width minus the margins when the width is 0. The enabled
 * state and all setters act on tv_text.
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
import android.widget.TextView

import com.youdao.keuirepos.R
import com.youdao.keuirepos.util.DensityUtils
import com.youdao.keuirepos.util.EmptyUtils

class KELightGreenBtnView : FrameLayout {

    private var mText: String? = null
    /**
     * Raw layout codes from getLayoutDimension: -1 match_parent, -2 wrap_content, or pixels.
     */
    private var mWidth = 0
    private var mHeight = 0

    /**
     * Size handed to tv_text in onLayout; it starts as the raw codes.
     */
    private var tvWidth = 0
    private var tvHeight = 0

    /**
     * Parent size captured on each measure pass.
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
        val view = LayoutInflater.from(context).inflate(R.layout.ke_light_green_btn_view, this, true)
        val mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.KEGreenBtnView)
        mText = mTypeArray.getString(R.styleable.KEGreenBtnView_text)
        val textSize = mTypeArray.getDimension(R.styleable.KEGreenBtnView_textSize, context.resources.getDimension(R.dimen.ke_ts_17))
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


        tvWidth = mWidth
        tvHeight = mHeight
        // Runs the overridden setEnabled, which needs tv_text, so it follows inflation.
        isEnabled = isEnable

        // Text and the XML text size are applied only when EmptyUtils reports the text non-empty.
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
        if (mWidth == 0) {
            tvWidth = DensityUtils.getScreenWidth(context)/2 - marginLeft - marginRight
        }
        findViewById<TextView>(R.id.tv_text).layoutParams = LayoutParams(tvWidth, tvHeight)

        // These centred params are the ones tv_text keeps.
        val params = LayoutParams(tvWidth, tvHeight).apply {
            gravity = Gravity.CENTER
        }
        findViewById<TextView>(R.id.tv_text).layoutParams = params
    }

    fun setTextSize(dp: Int) {
        // The argument is halved and applied as pixels, e.g. 34 gives 17px; non-positive values
        // are ignored.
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

    override fun setEnabled(enabled: Boolean) {
        // Mirrors the state onto tv_text as well as this frame.
        super.setEnabled(enabled)
        findViewById<TextView>(R.id.tv_text).isEnabled = enabled
    }
}
