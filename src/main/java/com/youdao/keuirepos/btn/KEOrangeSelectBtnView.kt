/*
 * Shows a single tag-style label that switches between a selected and an unselected look.
 * Initialisation inflates the layout, keeps its text view in a field and applies the unselected
 * background and colour, and setStype later swaps both together.
 */
package com.youdao.keuirepos.btn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.youdao.keuirepos.R
import com.youdao.keuirepos.util.EmptyUtils

@Deprecated("Use ？？待开发 instead.")
class KEOrangeSelectBtnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    /**
     * Null if the inflated layout has no tv_tag view; every method then does nothing through safe
     * calls.
     */
    private var textView: TextView? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.ke_orange_select_btn_view_item, this, true)
        textView = view.findViewById(R.id.tv_tag) as TextView?
        textView?.setBackgroundResource(R.drawable.ke_orange_select_btn_shape_unselected)
        textView?.setTextColor(context.resources.getColor(R.color.ke_general_light_black))
    }

    fun setText(text: CharSequence) {
        if (!EmptyUtils.isEmpty(text)) {
            textView?.text = text
        }
    }

    /**
     * True gives the selected background with the orange text colour; false restores the same
     * unselected pair set during initialisation.
     */
    fun setStype(isChosen: Boolean) {
        if (isChosen) {
            textView?.setBackgroundResource(R.drawable.ke_orange_select_btn_shape_selected)
            textView?.setTextColor(context.resources.getColor(R.color.ke_text_orange))
        } else {
            textView?.setBackgroundResource(R.drawable.ke_orange_select_btn_shape_unselected)
            textView?.setTextColor(context.resources.getColor(R.color.ke_general_light_black))
        }
    }
}
