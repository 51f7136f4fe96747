/*
 * Reads an index from a bridge message and, if it is present, runs a finisher for it through the
 * web view's activity check.
 */
package com.youdao.square.webview

import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.webview.view.SquareWebview

internal object XiangqiLastQuestionHandler : (SquareWebview, Message?) -> Unit {
    override fun invoke(squareJsHandler: SquareWebview, message: Message?) {
        // -1 means the message carried no index
        val index = YDKMsgUtils.optInt(message, "index", -1)
        // An index actually sent as -1 is ignored too.
        if (index != -1) {
            squareJsHandler.checkActivityInvalid(
                XiangqiLastQuestionFinisher(index)
            )
        }
    }
}
