/*
 * Failure callback that toasts only the message and ignores the code.
 */
package com.youdao.square.business.dialog

import com.youdao.square.ui.Toaster

private object LocationErrorToast: (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        Toaster.show(msg)
    }
}
