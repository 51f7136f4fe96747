/*
 * Shows the alert message in a SquareDialog with only a positive button, whose listener confirms
 * the JavaScript result so the page can continue.
 */
package com.youdao.square.webview

import android.webkit.JsResult
import androidx.fragment.app.FragmentActivity
import com.youdao.square.ui.SquareDialog

class JsAlertDialogAction(private val message: String, private val result: JsResult?) :
    (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        SquareDialog(activity).apply {
            setMessage(message)
                .setNegativeButton(visible = false)
                .setPositiveButton(listener = JsAlertConfirmAction(result = result))
        }
    }
}
