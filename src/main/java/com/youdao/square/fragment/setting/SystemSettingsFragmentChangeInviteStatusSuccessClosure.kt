/*
 * Closes the wait dialog and shows a message chosen by comparing the result with agree. It then
 * sets the invite checkbox to the opposite of the result and clears the fragment's requesting
 * flag.
 */
package com.youdao.square.fragment.setting

import com.kongzue.dialogx.dialogs.WaitDialog
import com.youdao.square.ui.Toaster

internal class SystemSettingsFragmentChangeInviteStatusSuccessClosure(
    private val agree: Boolean,
    private val fragment: SystemSettingsFragment
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        WaitDialog.dismiss()
        val msg = if (success != agree) "修改成功" else "修改失败"
        Toaster.show(msg)
        fragment.mBinding?.cbAgreeInvite?.isChecked = !success
        fragment.mIsRequesting = false
    }
}
