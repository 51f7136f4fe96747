/*
 * Click handler that opens the service terms page in a web view activity through JumpManager.
 */
package com.youdao.square.fragment.login

import com.youdao.square.common.router.JumpManager

object NormalLoginFragmentSetListenersServiceAgreementClosure: () -> Unit {
    override fun invoke() {
        JumpManager.startWebviewActivity("https://c.vendor.example/legal/agreement.html", "服务条款",true)
    }
}
