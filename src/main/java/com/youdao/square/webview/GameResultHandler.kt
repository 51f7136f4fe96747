package com.youdao.square.webview

import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.webview.view.SquareWebview

/**
 * JS handler that reports a won game to the webview.
 */
internal object GameResultHandler : (SquareWebview, Message?) -> Unit {

    override fun invoke(webview: SquareWebview, msg: Message?) {
        // Only an explicit true "value" counts; a missing or false value reports nothing.
        if (YDKMsgUtils.optBoolean(msg, "value", false)) {
            webview.gameVictory()
        }
    }
}
