/*
 * Confirms the JavaScript alert result when invoked; a null result is ignored.
 */
package com.youdao.square.webview

import android.webkit.JsResult

class JsAlertConfirmAction(private val result: JsResult?) : () -> Unit {
    override fun invoke() {
        result?.confirm()
    }
}
