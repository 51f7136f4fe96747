/*
 * Click handler that opens the privacy policy page in a web view activity through JumpManager.
 */
package com.youdao.square.fragment.login

import com.youdao.square.common.router.JumpManager

object NormalLoginFragmentSetListenersPrivacyPolicyClosure: () -> Unit {
    override fun invoke() {
        JumpManager.startWebviewActivity("https://c.vendor.example/legal/privacy.html","隐私政策",true)
    }
}
