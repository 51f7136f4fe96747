/*
 * Runs when the close control is clicked: it logs the click in the form that suits the selected
 * tab, then dismisses the dialog.
 */
package com.youdao.square.business.dialog

import android.view.View
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.databinding.DialogIncentiveBinding
import kotlin.jvm.internal.Lambda

internal class IncentiveDialogSetListenersClosure(
    private val binding: DialogIncentiveBinding,
    private val owner: IncentiveDialog
) :
    Lambda<Unit>(1),
    Function1<View?, Unit> {
    override fun invoke(view: View?) {
        // With check-in selected, logging goes through the dialog's checkInClickLog. Any other
        // selection logs directly with a dialog_name attribute.
        if (binding.rgSelect.checkedRadioButtonId == com.youdao.square.business.R.id.rb_check_in) {
            owner.checkInClickLog("关闭")
        } else {
            LogUtils.click("关闭", mutableMapOf(Pair("dialog_name", "每日任务")))
        }
        // Dismissal happens after either logging branch, so the click is always recorded first.
        owner.dismiss()
    }
}
