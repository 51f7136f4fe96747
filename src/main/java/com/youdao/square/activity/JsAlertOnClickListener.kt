/*
 * Dialog button listener that confirms the pending JavaScript JsResult whenever any button is
 * clicked.
 */
package com.youdao.square.activity

import android.content.DialogInterface
import android.webkit.JsResult

internal class JsAlertOnClickListener(private val result: JsResult) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        result.confirm()
    }
}
