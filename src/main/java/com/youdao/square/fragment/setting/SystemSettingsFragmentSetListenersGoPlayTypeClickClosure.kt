/*
 * Click handler for the Go play-type row: it opens a dialog and, when a type is chosen, writes it
 * to the row's label and logs a button-click event.
 */
package com.youdao.square.fragment.setting

import android.view.View

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.databinding.FragmentSystemSettingsBinding
import com.youdao.square.dialog.ChangeGoPlayTypeDialog

internal class SystemSettingsFragmentSetListenersGoPlayTypeClickClosure(
    private val binding: FragmentSystemSettingsBinding,
    private val fragment: SystemSettingsFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The dialog gets the label's current text, and its callback shows the chosen type and
        // records it as is_open in the log.
        ChangeGoPlayTypeDialog(binding.tvGoPlayType.text.toString()) { type ->
            binding.tvGoPlayType.text = type
            LogUtils.action(
                "click_button",
                "page_name" to "设置页",
                "button_name" to "落子方式",
                "is_open" to type
            )
        }.show(fragment.activity)
    }
}
