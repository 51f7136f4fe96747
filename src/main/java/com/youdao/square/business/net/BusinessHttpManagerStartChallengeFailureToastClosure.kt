package com.youdao.square.business.net

import com.youdao.square.ui.Toaster

object BusinessHttpManagerStartChallengeFailureToastClosure : (String, String) -> Unit {
    /**
     * Server code and message are ignored; the user always sees the same toast.
     */
    override fun invoke(code: String, message: String) {
        Toaster.show("开始失败")
    }
}
