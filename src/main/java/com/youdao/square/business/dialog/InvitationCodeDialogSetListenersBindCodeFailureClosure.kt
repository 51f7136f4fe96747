/*
 * Bind-code failure callback: it shows the error message as a toast and ignores the code.
 */
package com.youdao.square.business.dialog

import com.youdao.square.ui.Toaster

internal object InvitationCodeDialogSetListenersBindCodeFailureClosure : (String, String) -> Unit {
    override fun invoke(code: String, errMsg: String) {
        Toaster.show(errMsg)
    }
}
