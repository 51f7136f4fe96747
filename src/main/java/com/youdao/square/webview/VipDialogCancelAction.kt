/*
 * Answers the web page with an error result when the membership dialog is cancelled, so the page
 * can tell refusal from acceptance.
 */
package com.youdao.square.webview

import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message

internal class VipDialogCancelAction(private val handler: VipDialogHandler, private val message: Message?) : () -> Unit {
    override fun invoke() {
        handler.ydkManager
            .response(message, JsonUtils.makeErrorJsonObject())
    }
}
