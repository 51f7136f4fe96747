/*
 * Receives a cycle serial and stores it on the dialog, but only while the check-in radio button is
 * the selected option.
 */
package com.youdao.square.business.dialog

import com.youdao.square.business.databinding.DialogIncentiveBinding
import kotlin.jvm.internal.Lambda

internal class IncentiveDialogInitObserverCycleSerialClosure(
    private val binding: DialogIncentiveBinding,
    private val owner: IncentiveDialog
) :
    Lambda<Unit>(1),
    Function1<Int?, Unit> {
    override fun invoke(serial: Int?) {
        if (binding.rgSelect.checkedRadioButtonId == com.youdao.square.business.R.id.rb_check_in) {
            // A null serial throws NullPointerException at this assertion, but only when the
            // check-in option is selected.
            owner.mCycleSerial = serial!!
        }
    }
}
