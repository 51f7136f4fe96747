package com.youdao.square.business.fragment

import com.youdao.square.business.dialog.IncentiveDialog

/**
 * Runs the dialog's dismiss listener before reporting check-in success to the same dialog.
 */
internal class CheckInFragmentCheckInSuccessDialogDismissClosure(private val dialog: IncentiveDialog) : () -> Unit {
    override fun invoke() {
        dialog.mDismissListener.invoke()
        dialog.checkInSuccess()
    }
}
