/*
 * Click handler that opens the children's privacy policy page in a web view activity through
 * JumpManager.
 */
package com.youdao.square.fragment.login

import com.youdao.square.common.router.JumpManager

object NormalLoginFragmentSetListenersChildrenPrivacyClosure: () -> Unit {
    override fun invoke() {
        JumpManager.startWebviewActivity("https://c.vendor.example/legal/childrenprivacy.html", "儿童隐私政策", true)
    }
}
