/*
 * Adapts a handler that takes a webview and message into an activity action that runs it on the UI
 * thread with the API's current webview.
 */
package com.youdao.square.webview

import androidx.fragment.app.FragmentActivity
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.webview.view.SquareWebview

internal class SquareJsHandlerActivityAction(private val api: SquareExtraApi, private val handler: (SquareWebview, Message?) -> Unit,
                                             private val message: Message?) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        activity.runOnUiThread {
            // If no webview is available, the handler is skipped and nothing is sent back.
            api.mWebview.get()?.let { handler(it, message) }
        }
    }
}
