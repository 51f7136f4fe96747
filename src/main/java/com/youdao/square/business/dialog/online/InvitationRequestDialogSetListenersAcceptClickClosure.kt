/*
 * Click handler for the accept button in the invitation dialog, which logs the click before
 * acting.
 */
package com.youdao.square.business.dialog.online

import android.view.View

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.databinding.DialogInvitationRequestBinding

internal class InvitationRequestDialogSetListenersAcceptClickClosure(
    private val binding: DialogInvitationRequestBinding,
    private val dialog: InvitationRequestDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        LogUtils.click("接受站内约棋邀请")
        // When the refuse checkbox is ticked, the opt-out request is sent before accepting, so one
        // click does both.
        if (binding.ivRefuseCheck.isSelected) {
            dialog.refuseReceiveInvitation()
        }
        dialog.accept()
    }
}
