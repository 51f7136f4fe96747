package com.youdao.square.business.net

import com.youdao.square.ui.Toaster

internal object BusinessHttpManagerReceiveTaskActiveFailureToastClosure : (String, String) -> Unit {

    /**
     * The code is ignored; only the message is shown.
     */
    override fun invoke(code: String, msg: String) {
        Toaster.show(msg)
    }
}
