/*
 * Compound dev-settings widget: a titled check box with three optional sections below it, an input
 * section, a selector section and a clickable content text. A section is visible only while the
 * box is checked and its setHas flag is true. The checked-change handler reads those flags each
 * time the box toggles, so the flags must be set before the box changes state. Setting a flag
 * while the box is already checked does not change visibility until the next toggle. The remaining
 * setters pass data and callbacks straight to the section views.
 */
package com.youdao.square.common.setting.dev.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.youdao.square.common.databinding.ViewDevCheckBoxBinding

class KeCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewDevCheckBoxBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the list last given to setUrls.
     */
    private var singleChoiceItems: List<String> = ArrayList()
    /**
     * These flags are read only when the check box changes state.
     */
    private var hasInputPart = false
    private var hasSelectorPart = false
    private var hasContentPart = false

    init {
        initView()
    }

    private fun initView() {
        // Default handler. Each section shows only when its flag and isChecked are both true, so
        // with hasInputPart true, unchecking the box hides the input section.
        binding.cbCheckBox.setOnCheckedChangeListener { _, isChecked ->
            showInputPartView(hasInputPart && isChecked)
            showSelectorPartView(hasSelectorPart && isChecked)
            showContentPartView(hasContentPart && isChecked)
        }
        // Tapping the title flips the box, which runs the same checked-change handler as tapping
        // the box itself.
        binding.tvTitle.setOnClickListener {
            binding.cbCheckBox.isChecked = !binding.cbCheckBox.isChecked
        }
        // Hides the selector section's own title, so only this widget's title labels the row.
        binding.krgSelectorPart.binding.tvTitle.visibility = View.GONE
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setCheckBox(toggle: Boolean) {
        // Setting the state the box already has does not fire the checked-change handler, so
        // visibility is not refreshed in that case.
        binding.cbCheckBox.isChecked = toggle
    }

    fun setCheckedChangeListener(listener: (buttonView: CompoundButton, isChecked: Boolean) -> Unit) {
        // Replaces the default handler from initView. It repeats the same visibility logic before
        // calling the listener, so the sections still follow the box.
        binding.cbCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            showInputPartView(hasInputPart && isChecked)
            showSelectorPartView(hasSelectorPart && isChecked)
            showContentPartView(hasContentPart && isChecked)
            listener(buttonView, isChecked)
        }
    }

    fun setHasInputPart(hasInputPart: Boolean) {
        this.hasInputPart = hasInputPart
    }

    private fun showInputPartView(show: Boolean) {
        if(show) {
            binding.kitInputPart.visibility = View.VISIBLE
        } else {
            binding.kitInputPart.visibility = View.GONE
        }
    }

    fun setInputHints(hints: List<Pair<String, String>>) {
        binding.kitInputPart.setHints(hints)
    }

    fun setOnConfirmedClickListener(listener: ((List<String>, View) -> Unit)?) {
        binding.kitInputPart.setOnConfirmedClickListener(listener)
    }

    fun setHasSelectorPart(hasSelectorPart: Boolean) {
        this.hasSelectorPart = hasSelectorPart
    }

    private fun showSelectorPartView(show: Boolean) {
        if (show) {
            binding.krgSelectorPart.visibility = View.VISIBLE
        } else {
            binding.krgSelectorPart.visibility = View.GONE
        }
    }

    fun setUrls(singleChoiceItems: List<String>) {
        this.singleChoiceItems = singleChoiceItems
        binding.krgSelectorPart.setUrls(singleChoiceItems)
    }

    fun setDefaultSelected(selectedUrl: String) {
        binding.krgSelectorPart.setDefaultValue(selectedUrl)
    }

    /**
     * A null listener is skipped when the selector reports a change.
     */
    fun setSelectorCheckedChangeListener(listener: ((RadioGroup, Int) -> Unit)?) {
        binding.krgSelectorPart.setOnCheckedChangeListener { radioGroup, checkedId ->
            listener?.invoke(radioGroup, checkedId)
        }
    }

    fun setSelectorBottomClickListener(listener: ((TextView, RadioGroup) -> Unit)?) {
        binding.krgSelectorPart.setEditTextListener(listener)
    }

    fun setHasContentPart(hasContentPart: Boolean) {
        this.hasContentPart = hasContentPart
    }

    private fun showContentPartView(show: Boolean) {
        if (show) {
            binding.tvContentPart.visibility = View.VISIBLE
        } else {
            binding.tvContentPart.visibility = View.GONE
        }
    }

    fun setContent(content: String) {
        binding.tvContentPart.text = content
    }

    fun setListener(listener: ((View) -> Unit)?) {
        binding.tvContentPart.setOnClickListener(listener)
    }
}
