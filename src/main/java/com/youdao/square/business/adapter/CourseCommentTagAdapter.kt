/*
 * Shows comment tags as text chips, marked selected when they appear in the optional
 * selectedCommentTags set. In list mode each chip gets fixed size, margins and text size, and
 * clicks are ignored. Otherwise a click reports the tag and its position to the callback.
 */
package com.youdao.square.business.adapter

import android.util.TypedValue
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.databinding.AdapterCommentTagItemBinding

/**
 * <pre>
 *     desc   :课程评价标签适配器
 * </pre>
 */
class CourseCommentTagAdapter(
    private val isList: Boolean = false,
    private val selectedCommentTags: Set<String>? = null,
    private val onItemClickListener: (String, Int) -> Unit = { _: String, _: Int -> }
) : BaseAdapter<String, AdapterCommentTagItemBinding>() {
    override fun AdapterCommentTagItemBinding.onBindingViewHolder(bean: String, position: Int) {
        //列表模式
        if (isList) {
            // pt gives pixel values, so the text size is set with COMPLEX_UNIT_PX to match.
            tvCommentTag.updateLayoutParams<RecyclerView.LayoutParams> {
                width = pt(136)
                height = pt(40)
                marginStart = pt(14)
                marginEnd = pt(14)
            }
            tvCommentTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, pt(24).toFloat())
        }
        tvCommentTag.text = bean
        // A null set leaves every tag unselected.
        tvCommentTag.isSelected = selectedCommentTags?.contains(bean) ?: false
        tvCommentTag.setOnValidClickListener {
            // The listener is attached in both modes, and list mode returns here.
            if (isList) return@setOnValidClickListener
            onItemClickListener(bean, position)
        }
    }
}
