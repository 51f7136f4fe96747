package com.youdao.square.business.dialog

import android.view.View
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.http
import com.youdao.square.business.R
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.DialogInvitationCodeBinding
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo

/**
 * Implemented as a plain function so it can be passed directly as the positive button's click
 * handler.
 */
internal class InvitationCodeConfirmClickListener(
    private val binding: DialogInvitationCodeBinding,
    private val dialog: InvitationCodeDialog
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        // While the button shows the confirm text, submit the entered code; otherwise just close
        if (binding.btnDialogPositive.text.toString() == dialog.getString(R.string.tv_confirm)) {
            if (binding.etInvitationCode.text.toString().isEmpty()) {
                Toaster.show("请输入邀请码")
            } else {
                LogUtils.click("邀请码弹窗确定")
                http<String> {
                    url = BusinessHttpConsts.BIND_INVITATION_CODE
                    params = mutableMapOf("code" to binding.etInvitationCode.text.toString())
                    onSuccess {
                        // The saved code is trimmed, while the request sends the text exactly as
                        // typed.
                        UserInfo.getInstance().inviteCode = binding.etInvitationCode.text.trim().toString()
                        // Marks the user as member and switches to the success state, whose button
                        // then closes the dialog; a failed bind leaves it open for another try.
                        InvitationCodeDialogSetListenersBindCodeSuccessClosure(dialog, binding).invoke(it)
                    }
                    onFailure { _, msg ->
                        Toaster.show(msg)
                    }
                }
            }
        } else {
            dialog.dismissAllowingStateLoss()
        }
    }
}
