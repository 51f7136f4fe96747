/*
 * Runs when the membership dialog is confirmed: records a click event tagged with the page name
 * and dialog title, then replies success to the web page.
 */
package com.youdao.square.webview

import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.base.utils.LogUtils

internal class VipDialogConfirmAction(private val pageName: String, private val title: String,
                                      private val handler: VipDialogHandler, private val message: Message?) : () -> Unit {
    override fun invoke() {
        LogUtils.click(pageName, "了解会员", mapOf("dialog_name" to title))
        handler.ydkManager
            .response(message, JsonUtils.makeOkJsonObject())
    }
}
