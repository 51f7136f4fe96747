/*
 * Share-failure callback that shows a failure toast only when webShowToast is false and ignores
 * both arguments.
 */
package com.youdao.square.webview

import com.youdao.square.ui.Toaster

internal class SquareExtraApiShareForTypeHandleFailureToastClosure(private val webShowToast: Boolean) :
    (String, String) -> Unit {

    override fun invoke(plat: String, msg: String) {
        if (webShowToast) {
            return
        }
        Toaster.show("分享失败")
    }
}
