/*
 * Failure callback for a status check: it re-enables the view that started the check so the user
 * can tap again, and builds an acknowledgement dialog with the code and message, e.g. "code: -1,
 * msg: 请求超时".
 */
package com.youdao.square.business.net

import android.view.View
import com.youdao.square.ui.SquareDialog

internal class CheckStatusErrorHandler(
    private val clickView: View
) : (String, String) -> Unit {

    override fun invoke(code: String, errMsg: String) {
        clickView.isEnabled = true
        SquareDialog().setMessage("code: $code, msg: $errMsg")
            .setNegativeButton(visible = false)
            .setPositiveButton("知道了")
    }
}
