/*
 * Failure callback that can show a "分享失败" toast and then always runs the supplied event.
 */
package com.youdao.square.business.net

import com.youdao.square.ui.Toaster

class ShareTaskFailureHandler(
    private val showToast: Boolean,
    private val event: () -> Unit
) : (String, String) -> Unit {

    override fun invoke(code: String, msg: String) {
        if (showToast) Toaster.show("分享失败")
        event()
    }
}
