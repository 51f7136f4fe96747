package com.youdao.square.webview

import com.youdao.jssdk.YDKManager
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler

/**
 * Bridge handler applying settings sent by the page on the UI thread of the webview's activity.
 */
class UpdateSettingHandler(private val api: SquareExtraApi) : BaseJsHandler() {

    // Lets the settings action reach the protected manager of the base handler.
    internal val ydkManager: YDKManager
        get() = mYdkManager

    /**
     * With no live webview the action never runs, so the page gets no reply.
     */
    override fun handle(message: Message?) {
        api.mWebview.get()?.checkActivityInvalid(
            UpdateSettingActivityAction(
                message,
                this
            )
        )
    }

}
