package com.youdao.square.activity

import com.youdao.square.common.router.JumpManager

/**
 * 页面跳到Deeplink测试页面（assets目录）
 *
 */
internal object DevModeActivitySetUpDataDeeplinkTestInAppBrowserClosure : () -> Unit {
    override fun invoke() {
        // Loads the deeplink test page from assets, with from = 2.
        JumpManager.startWebviewActivity(
            "file:android_asset/deeplink.html",
            orientation = 2
        )
    }
}
