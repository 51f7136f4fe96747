/*
 * A light-theme button that inflates ke_light_theme_btn_view and reads text, text size, enabled
 * and bold from its own keltbv attributes, with size falling back to ke_ts_17. It has no measure
 * or layout overrides, so sizing is left to the inflated layout and the usual layout params. The
 * enabled state is pushed down to ll_container, while the text, size and weight setters act on
 * tv_text.
 */
package com.youdao.keuirepos.btn

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.youdao.keuirepos.R
import com.youdao.keuirepos.util.EmptyUtils

class KELightThemeBtnView : FrameLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.ke_light_theme_btn_view, this, true)
        val mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.KELightThemeBtnView)
        val mText = mTypeArray.getString(R.styleable.KELightThemeBtnView_keltbv_text)
        val textSize = mTypeArray.getDimension(R.styleable.KELightThemeBtnView_keltbv_textSize, context.resources.getDimension(R.dimen.ke_ts_17))
        val isEnable = mTypeArray.getBoolean(R.styleable.KELightThemeBtnView_keltbv_enabled, true)
        val isBold = mTypeArray.getBoolean(R.styleable.KELightThemeBtnView_keltbv_bold, false)
        mTypeArray.recycle()


        // Goes through the overridden setEnabled, which needs ll_container, so the layout is
        // inflated first.
        isEnabled = isEnable
        this.isEnabled = this.isEnabled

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

    /**
     * Gives callers the inner text view, looked up afresh on each call.
     */
    fun getTextView(): TextView {
        return findViewById(R.id.tv_text)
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
        super.setEnabled(enabled)
        // The state goes to ll_container rather than tv_text.
        findViewById<LinearLayout>(R.id.ll_container).isEnabled = enabled
    }
}
