/*
 * Click handler for the refuse button, which logs whether the refuse checkbox was ticked as "是" or
 * "否".
 */
package com.youdao.square.business.dialog.online

import android.view.View

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.databinding.DialogInvitationRequestBinding

internal class InvitationRequestDialogSetListenersRefuseClickClosure(
    private val binding: DialogInvitationRequestBinding,
    private val dialog: InvitationRequestDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        LogUtils.click("拒绝站内约棋邀请", "refuse_temp" to (if(binding.ivRefuseCheck.isSelected) "是" else "否"))
        // A ticked checkbox also sends the opt-out request, ahead of the refusal itself.
        if (binding.ivRefuseCheck.isSelected) {
            dialog.refuseReceiveInvitation()
        }
        dialog.refuse()
    }
}
