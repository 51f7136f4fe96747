/*
 * Handles a failed share: replies to the page's bridge message with an error object, then maybe
 * shows a native toast.
 */
package com.youdao.square.webview

import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.ui.Toaster

internal class ShareFailure(
    private val outer: ShareForTypeHandler,
    private val message: Message,
    private val webShowToast: Boolean
) : (String) -> Unit {
    override fun invoke(platformId: String) {
        outer.ydkManager.response(message, JsonUtils.makeErrorJsonObject())
        // The native toast is skipped whenever webShowToast is true.
        if (!webShowToast) {
            Toaster.show("分享失败")
        }
    }
}
