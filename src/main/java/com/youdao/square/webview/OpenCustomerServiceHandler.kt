/*
 * Opens online customer service through FunctionManager.openQiyu, passing the webview's activity.
 */
package com.youdao.square.webview

import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.webview.view.SquareWebview

/**
 * JS handler that opens the online customer service.
 */
internal object OpenCustomerServiceHandler : (SquareWebview, Message?) -> Unit {

    override fun invoke(webview: SquareWebview, msg: Message?) {
        // Nothing opens while the webview has no activity.
        webview.activity?.let {
            FunctionManager.getInstance().openQiyu(it, "在线客服")
        }
    }
}
