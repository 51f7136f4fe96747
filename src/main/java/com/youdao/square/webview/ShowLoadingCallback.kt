/*
 * Stateless singleton that shows the webview's loading indicator; the message argument is never
 * read.
 */
package com.youdao.square.webview

import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.webview.view.SquareWebview

/**
 * js调用显示loading弹窗
 */
object ShowLoadingCallback : (SquareWebview, Message?) -> Unit {
    override fun invoke(webview: SquareWebview, message: Message?) {
        webview.showLoading()
    }
}
