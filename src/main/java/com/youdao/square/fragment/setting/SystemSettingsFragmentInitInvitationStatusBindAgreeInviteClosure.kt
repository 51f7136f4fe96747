/*
 * Handles the invitation-status result for the settings screen: it shows the agree-invite row,
 * sets its checkbox from the status, and sends later checkbox changes to the fragment.
 */
package com.youdao.square.fragment.setting

import android.view.View

import com.youdao.square.databinding.FragmentSystemSettingsBinding

internal class SystemSettingsFragmentInitInvitationStatusBindAgreeInviteClosure(
    private val binding: FragmentSystemSettingsBinding,
    private val fragment: SystemSettingsFragment
) : (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
        binding.flAgreeInvite.visibility = View.VISIBLE
        /** 勾选框与开关状态相反 */
        binding.cbAgreeInvite.isChecked = !isOpen
        // This listener is attached after the initial isChecked is set, so that assignment does
        // not reach it and no log entry or status change is sent for it.
        binding.cbAgreeInvite.setOnCheckedChangeListener { _, isChecked ->
            fragment.settingLog("允许站内约棋", isChecked)
            // While the fragment reports a request in flight, the tap is still logged but no new
            // status change is sent.
            if (!fragment.mIsRequesting) {
                fragment.changeInviteStatus(isChecked)
            }
        }
    }
}
