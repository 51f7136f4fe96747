/*
 * Handles a cancelled share: answers the page's bridge message with an error object, then maybe
 * shows a native toast.
 */
package com.youdao.square.webview

import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.ui.Toaster

internal class ShareCancel(
    private val outer: ShareForTypeHandler,
    private val message: Message,
    private val webShowToast: Boolean
) : (String) -> Unit {
    override fun invoke(platformId: String) {
        outer.ydkManager.response(message, JsonUtils.makeErrorJsonObject())
        // The native toast shows only when webShowToast is false.
        if (!webShowToast) {
            Toaster.show("取消分享")
        }
    }
}
