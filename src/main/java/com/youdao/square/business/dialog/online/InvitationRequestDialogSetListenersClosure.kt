package com.youdao.square.business.dialog.online

import android.view.View

import com.youdao.square.business.databinding.DialogInvitationRequestBinding

/**
 * Toggles the refuse checkbox; the refuse and accept handlers read its state.
 */
internal class InvitationRequestDialogSetListenersClosure(private val binding: DialogInvitationRequestBinding) :
    (View) -> Unit {
    override fun invoke(v: View) {
        binding.ivRefuseCheck.isSelected = !binding.ivRefuseCheck.isSelected
    }
}
