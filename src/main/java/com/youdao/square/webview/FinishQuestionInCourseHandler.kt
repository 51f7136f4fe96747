package com.youdao.square.webview

import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.webview.view.SquareWebview

/**
 * JS handler that tells the webview the current course question is finished.
 */
internal object FinishQuestionInCourseHandler : (SquareWebview, Message?) -> Unit {

    /**
     * The message body is ignored, and a null message is accepted.
     */
    override fun invoke(webview: SquareWebview, msg: Message?) {
        webview.finishQuestion()
    }
}
