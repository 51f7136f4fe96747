package com.youdao.square.webview

import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.webview.view.SquareWebview

/**
 * JS handler for hiding the toolbar; it does nothing.
 */
internal object HideToolbarHandler : (SquareWebview, Message?) -> Unit {

    /**
     * Registered so the bridge accepts the call, while leaving the toolbar unchanged.
     */
    override fun invoke(webview: SquareWebview, msg: Message?) {
    }
}
