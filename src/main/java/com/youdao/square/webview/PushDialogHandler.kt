/*
 * Forwards a web page's notification-check request as a plain string event on the default
 * EventBus; the webview and message are both ignored.
 */
package com.youdao.square.webview

import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.webview.view.SquareWebview
import org.greenrobot.eventbus.EventBus

internal object PushDialogHandler : (SquareWebview, Message?) -> Unit {

    override fun invoke(webview: SquareWebview, message: Message?) {
        EventBus.getDefault().post("event_web_check_notification")
    }

}
