/*
 * Failure callback that ignores both string arguments and shows one fixed claim-failure toast.
 */
package com.youdao.square.business.activity

import com.youdao.square.ui.Toaster

object ClaimFailedHandler : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        Toaster.show("领取失败")
    }
}
