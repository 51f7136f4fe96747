/*
 * Handles a web page's refresh request by calling refresh on the webview; the message is not read.
 */
package com.youdao.square.webview

import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.webview.view.SquareWebview

internal object SquareExtraApiRefreshClosure : (SquareWebview, Message?) -> Unit {
    override fun invoke(squareJsHandler: SquareWebview, message: Message?) {
        squareJsHandler.refresh()
    }
}
