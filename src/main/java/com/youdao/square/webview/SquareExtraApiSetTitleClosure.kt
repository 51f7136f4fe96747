/*
 * Copies the title from the message into the webview's mTitle; a missing title sets an empty
 * string.
 */
package com.youdao.square.webview

import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.webview.view.SquareWebview

internal object SquareExtraApiSetTitleClosure : (SquareWebview, Message?) -> Unit {
    override fun invoke(squareJsHandler: SquareWebview, message: Message?) {
        val title = YDKMsgUtils.optString(message, "title", "")
        squareJsHandler.mTitle.value = title
    }
}
