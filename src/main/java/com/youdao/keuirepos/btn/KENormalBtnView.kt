/*
 * Builds a button-like FrameLayout by inflating ke_normal_btn_view into itself, then styling its
 * tv_text TextView and enabled state from the kenbv_ XML attributes. The constructor runs initView
 * once. Afterwards callers change the same TextView through setText, setTextSize and setTextBold,
 * each of which looks it up again by id. The setEnabled override copies the enabled state of this
 * view onto ll_container.
 */
package com.youdao.keuirepos.btn

import android.annotation.SuppressLint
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

/**
 * Normal类型的按钮
 */
class KENormalBtnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    init {
        initView(context, attrs)
    }

    @SuppressLint("Recycle")
    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflation has to come first, because the enabled assignment below runs the setEnabled
        // override, which looks up ll_container.
        LayoutInflater.from(context).inflate(R.layout.ke_normal_btn_view, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.KENormalBtnView)
        var text = typedArray.getString(R.styleable.KENormalBtnView_kenbv_text)
        // getDimension returns pixels, which is why the size is later applied with
        // COMPLEX_UNIT_PX.
        var textSize = typedArray.getDimension(
            R.styleable.KENormalBtnView_kenbv_textSize,
            context.resources.getDimension(R.dimen.ke_ts_17)
        )
        var enabled = typedArray.getBoolean(
            R.styleable.KENormalBtnView_kenbv_enabled,
            true
        )
        var bold = typedArray.getBoolean(
            R.styleable.KENormalBtnView_kenbv_bold,
            false
        )
        typedArray.recycle()

        isEnabled = enabled

        isEnabled = isEnabled

        // The XML text size is applied only together with a text; without one, the layout's own
        // size stays.
        if (!EmptyUtils.isEmpty(text)) {
            findViewById<TextView>(R.id.tv_text)?.text = text
            findViewById<TextView>(R.id.tv_text)?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, textSize
            )
        }

        if (bold) {
            findViewById<TextView>(R.id.tv_text)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    fun setText(str: CharSequence) {
        if (!EmptyUtils.isEmpty(str)) {
            findViewById<TextView>(R.id.tv_text)?.text = str
        }
    }

    fun getTextView(): TextView? {
        return findViewById(R.id.tv_text)
    }

    /**
     * Sets the size in pixels to half the argument, so 34 gives 17 px; zero or negative values are
     * ignored.
     */
    fun setTextSize(dp: Int) {
        if (dp > 0) {
            findViewById<TextView>(R.id.tv_text)?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, dp / 2f
            )
        }
    }

    fun setTextBold(bold: Boolean) {
        if(bold){
            findViewById<TextView>(R.id.tv_text)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            findViewById<TextView>(R.id.tv_text)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // There is no null-safe call here, so the inflated layout must contain ll_container.
        findViewById<LinearLayout>(R.id.ll_container).isEnabled = enabled
    }
}
