package com.youdao.square.activity

import com.youdao.square.common.router.JumpManager

/**
 * 打开带flag的webview
 *
 */
internal object DevModeActivitySetUpDataOpenPortraitWebviewUrlClosure : (String) -> Unit {
    override fun invoke(url: String) {
        // Same as the plain webview, but with fullScreen set and from = 1.
        JumpManager.startWebviewActivity(url, orientation = 1)
    }
}
