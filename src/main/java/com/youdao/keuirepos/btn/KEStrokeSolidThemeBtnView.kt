/*
 * Shows a label that toggles between a selected and unselected outlined look. Initialisation
 * inflates the layout, keeps the label in a field and sets the unselected background and text
 * colour, and setStype later switches background and colour together.
 */
package com.youdao.keuirepos.btn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.youdao.keuirepos.R
import com.youdao.keuirepos.util.EmptyUtils

class KEStrokeSolidThemeBtnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    /**
     * Null when the layout lacks tv_tag; each method then quietly does nothing through safe calls.
     */
    private var textView: TextView? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.ke_stroke_solid_theme_btn_view_item, this, true)
        textView = view.findViewById(R.id.tv_tag) as TextView?
        textView?.setBackgroundResource(R.drawable.ke_stroke_solid_theme_btn_shape_unselected)
        textView?.setTextColor(context.resources.getColor(R.color.ke_color_text_1_light))
    }

    fun setText(text: CharSequence) {
        if (!EmptyUtils.isEmpty(text)) {
            textView?.text = text
        }
    }

    /**
     * Both branches change background and text colour together, so each call fully sets one of the
     * two looks.
     */
    fun setStype(isChosen: Boolean) {
        if (isChosen) {
            textView?.setBackgroundResource(R.drawable.ke_stroke_solid_theme_btn_shape_selected)
            textView?.setTextColor(context.resources.getColor(R.color.dict_color_text_stress_light))
        } else {
            textView?.setBackgroundResource(R.drawable.ke_stroke_solid_theme_btn_shape_unselected)
            textView?.setTextColor(context.resources.getColor(R.color.ke_color_text_1_light))
        }
    }
}
