package com.youdao.square.webview

import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.webview.view.SquareWebview

/**
 * 重新匹配
 */
internal object SquareExtraApiRematchClosure : (SquareWebview, Message?) -> Unit {
    override fun invoke(squareJsHandler: SquareWebview, message: Message?) {
        // The whole message is passed on unparsed; a call without one is dropped.
        squareJsHandler.rematch(message ?: return)
    }
}
