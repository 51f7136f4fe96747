/*
 * Passes a bridge message and this handler to an activity action, which runs through the web
 * view's activity check.
 */
package com.youdao.square.webview

import com.youdao.jssdk.YDKManager
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler

class UpdateUserInfoHandler(private val api: SquareExtraApi) : BaseJsHandler() {

    internal val ydkManager: YDKManager
        get() = mYdkManager

    override fun handle(message: Message?) {
        // Without a web view the message is ignored.
        api.mWebview.get()?.let {
            it.checkActivityInvalid(UpdateUserInfoActivityAction(this, message))
        }
    }
}
