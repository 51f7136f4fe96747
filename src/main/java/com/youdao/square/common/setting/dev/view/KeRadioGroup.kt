/*
 * Single-choice selector in which setUrls adds one RadioButton per URL, with each button's id
 * equal to its index. checkedIndex mirrors the checked id so refreshChecked can select that button
 * again. setDefaultValue checks the matching button; for a URL not in the list it shows the URL in
 * tvSetUrl and clears the selection. Because ids are indexes, the ids passed to listeners are
 * positions in urls.
 */
package com.youdao.square.common.setting.dev.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.youdao.square.common.databinding.ViewDevRadioGroupBinding

/**
 * 单选列表选择器
 */
class KeRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding: ViewDevRadioGroupBinding =
        ViewDevRadioGroupBinding.inflate(LayoutInflater.from(context), this, true)
    private var urls: List<String> = ArrayList()
    /**
     * -1 means nothing is checked, the same value RadioGroup uses for no selection.
     */
    private var checkedIndex: Int = -1

    init {
        initView()
    }

    private fun initView() {
        binding.rgSelector.setOnCheckedChangeListener { _, checkedId ->
            checkedIndex = checkedId
        }
        // During init urls is still empty, so no buttons are added, and with checkedIndex at -1
        // the selection is just cleared.
        refreshRadioGroup()
        refreshChecked()
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
        // The hint on the custom-URL text follows the title, so the title Host gives 点击输入Host.
        refreshSetUrlHint("点击输入${title}")
    }

    fun setUrls(urls: List<String>) {
        this.urls = urls
        refreshRadioGroup()
    }

    fun setDefaultValue(baseUrl: String?) {
        // With urls [a, b], passing b checks index 1 and empties tvSetUrl, and passing c shows
        // 当前地址：c and clears the check. A null or blank value checks index 0, or clears the
        // selection if urls is empty.
        if (!baseUrl.isNullOrBlank()) {
            if (urls.contains(baseUrl)) {
                checkedIndex = urls.indexOf(baseUrl)
                refreshChecked()
                binding.tvSetUrl.text = ""
            } else {
                binding.tvSetUrl.text = "当前地址：${baseUrl}"
                binding.rgSelector.clearCheck()
            }
        } else {
            checkedIndex = 0
            refreshChecked()
        }
    }

    private fun refreshRadioGroup() {
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // New buttons are added after any buttons already in the group.
        for (i in urls.indices) {
            val radioButton = RadioButton(context)
            radioButton.text = urls[i]
            radioButton.layoutParams = params
            radioButton.id = i
            binding.rgSelector.addView(radioButton)
        }
    }

    private fun refreshChecked() {
        // The bound check keeps getChildAt within the added buttons; an index out of range clears
        // the selection instead.
        if (checkedIndex != -1 && checkedIndex < urls.size) {
            (binding.rgSelector.getChildAt(checkedIndex) as RadioButton).isChecked = true
        } else {
            binding.rgSelector.clearCheck()
        }
    }

    private fun refreshSetUrlHint(hint: String) {
        binding.tvSetUrl.hint = hint
    }

    fun setEditTextListener(listener: ((TextView, RadioGroup) -> Unit)?) {
        binding.tvSetUrl.setOnClickListener {
            listener?.invoke(binding.tvSetUrl, binding.rgSelector)
        }
    }

    fun setOnCheckedChangeListener(listener: ((RadioGroup, Int) -> Unit)?) {
        // This replaces the init handler, so it must still update checkedIndex itself. clearCheck
        // reports -1, which keeps tvSetUrl's text and skips the listener, so the message set by
        // setDefaultValue stays visible.
        binding.rgSelector.setOnCheckedChangeListener { group, checkedId ->
            checkedIndex = checkedId
            if (checkedId != -1) {
                binding.tvSetUrl.text = ""
                listener?.invoke(group, checkedId)
            }
        }
    }

}
