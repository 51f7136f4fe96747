/*
 * Shows three move-placing choices and highlights the one whose label matches the current one. A
 * tap writes that choice's key to preferences, passes its label to the caller, and closes the
 * dialog.
 */
package com.youdao.square.dialog

import android.widget.TextView
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.databinding.DialogChangeGoPlayTypeBinding
import com.youdao.tools.PreferenceUtil

/**
 * 落子方式: single tap, double tap or tap and confirm. The choice is stored under
 * "pre_go_play_type_key" ("single", "double", "confirm") and its label handed to onChange.
 */
class ChangeGoPlayTypeDialog(
    private val currentType: String,
    private val onChange: (String) -> Unit
) : BaseDialog<DialogChangeGoPlayTypeBinding>() {

    override fun DialogChangeGoPlayTypeBinding.initBinding() {
        listOf(tvGoPlaySingle, tvGoPlayDouble, tvGoPlayConfirm).forEach {
            // Matching is by the text shown on screen, so currentType must be a label and not a
            // stored key such as "single". If no label matches, nothing is selected.
            it.isSelected = it.text.toString() == currentType
        }
    }

    override fun DialogChangeGoPlayTypeBinding.setListeners() {
        ivClose.setOnValidClickListener { dismiss() }
        tvGoPlaySingle.setOnValidClickListener { choose("single", tvGoPlaySingle) }
        tvGoPlayDouble.setOnValidClickListener { choose("double", tvGoPlayDouble) }
        tvGoPlayConfirm.setOnValidClickListener { choose("confirm", tvGoPlayConfirm) }
    }

    private fun choose(type: String, label: TextView) {
        // The key is written before onChange runs, so a callback that reads this preference
        // already sees the new key.
        PreferenceUtil.putString("pre_go_play_type_key", type)
        onChange(label.text.toString())
        dismiss()
    }
}
