/*
 * Shows a toast with a fixed entry-failure label, followed by the error code and message.
 */
package com.youdao.square.go.activity

import com.youdao.square.ui.Toaster

internal object EnterFailureToast : (String, String) -> Unit {
    override fun invoke(code: String, errMsg: String) {
        Toaster.show("进入失败：$code $errMsg")
    }
}
