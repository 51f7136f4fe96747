package com.youdao.square.activity

import com.youdao.square.common.router.JumpManager

/**
 * 打开webview
 *
 */
internal object DevModeActivitySetUpDataOpenWebviewUrlClosure : (String) -> Unit{
    override fun invoke(url: String) {
        // Passes the entered URL through as-is, with default options.
        JumpManager.startWebviewActivity(url)
    }
}
