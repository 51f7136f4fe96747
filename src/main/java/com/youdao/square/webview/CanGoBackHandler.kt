/*
 * Sets whether the webview may go back; a missing canGoBack sets true, a null message changes
 * nothing.
 */
package com.youdao.square.webview

import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.webview.view.SquareWebview

internal val CanGoBackHandler = { webview: SquareWebview, msg: Message? ->
    msg?.run { webview.mCanGoBack = YDKMsgUtils.optBoolean(msg, "canGoBack", true) }
    Unit
}
