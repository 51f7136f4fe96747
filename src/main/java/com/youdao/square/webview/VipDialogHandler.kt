package com.youdao.square.webview

import com.youdao.jssdk.YDKManager
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler

/**
 * Bridge handler that shows the VIP dialog only while the webview is still referenced and its
 * activity passes the check.
 */
class VipDialogHandler(private val api: SquareExtraApi) : BaseJsHandler() {

    // Lets the dialog callbacks reach the protected manager of the base handler.
    internal val ydkManager: YDKManager
        get() = mYdkManager

    override fun handle(message: Message?) {
        // If the webview has been collected, nothing is shown and the message is never answered.
        api.mWebview.get()?.checkActivityInvalid(VipDialogActivityAction(message, this))
    }

}
