/*
 * Finishes the webview's activity with RESULT_OK, ignoring the message; no activity means nothing
 * happens.
 */
package com.youdao.square.webview

import android.app.Activity
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.webview.view.SquareWebview

internal val CloseHandler = { webview: SquareWebview, msg: Message? ->
    webview.activity?.let {
        it.setResult(Activity.RESULT_OK)
        it.finish()
    }
    Unit
}
