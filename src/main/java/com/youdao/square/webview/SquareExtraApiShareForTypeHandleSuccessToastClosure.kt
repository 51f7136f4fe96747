/*
 * Share-success callback that shows a success toast unless webShowToast is true and ignores the
 * platform argument.
 */
package com.youdao.square.webview

import com.youdao.square.ui.Toaster

internal class SquareExtraApiShareForTypeHandleSuccessToastClosure(private val webShowToast: Boolean) :
    (String) -> Unit {

    override fun invoke(plat: String) {
        if (webShowToast) {
            return
        }
        Toaster.show("分享成功")
    }
}
