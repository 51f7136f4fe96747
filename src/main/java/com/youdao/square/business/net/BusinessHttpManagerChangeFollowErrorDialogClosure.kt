package com.youdao.square.business.net

import com.youdao.square.ui.SquareDialog

internal object BusinessHttpManagerChangeFollowErrorDialogClosure : (String, String) -> Unit {
    override fun invoke(errCode: String, errMsg: String) {
        // Shows the server message with only a confirm button; the error code is not used.
        SquareDialog()
            .setMessage(errMsg)
            .setNegativeButton(null, false, null)
            .setPositiveButton("知道了")
    }
}
