/*
 * Dev input widget that adds one EditText per hint pair to llInput. When confirm is clicked, it
 * collects every child's text in order and passes the list, with the clicked view, to the caller's
 * listener. The texts are read at click time, so the list reflects the current edits.
 */
package com.youdao.square.common.setting.dev.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.children
import com.youdao.square.common.databinding.ViewDevInputTextBinding

class KeInputText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewDevInputTextBinding =
        ViewDevInputTextBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 添加几组 输入内容，和 hint 提示
     */
    fun setHints(hints: List<Pair<String, String>>) {
        // Each pair is (hint, initial text), and each field's id is its index, so the first field
        // gets id 0. Fields are appended, so a second call adds more fields instead of replacing
        // the old ones.
        for (index in hints.indices) {
            val item = EditText(context)
            item.hint = hints[index].first
            item.setText(hints[index].second)
            item.onEditorAction(0)
            item.id = index
            item.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT
            binding.llInput.addView(item)
        }
    }

    /**
     * 点击确认按钮之后的点击事件。会把 EditText 中的文字按顺序返回
     */
    fun setOnConfirmedClickListener(onConfirmedClickListener: ((List<String>, View) -> Unit)?) {
        binding.btnConfirm.setOnClickListener {
            val list = mutableListOf<String>()
            // Every child of llInput is cast to EditText, so the list follows the order in which
            // the fields were added; for example, two fields give a two-element list.
            binding.llInput.children.forEach {
                list.add((it as EditText).text.toString())
            }
            onConfirmedClickListener?.invoke(list, it)
        }
    }
}
