/*
 * Handles a web page's request to open a mini program. It reads the original id, the mini program
 * url and a backup url from the message. All three go with the host activity to
 * FunctionManager.openMiniapp.
 */
package com.youdao.square.webview

import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.webview.view.SquareWebview

/**
 * 打开小程序
 */
internal object SquareExtraApiOpenMiniappClosure : (SquareWebview, Message?) -> Unit {
    override fun invoke(squareJsHandler: SquareWebview, message: Message?) {
        // Nothing happens when the webview has no activity, and missing fields are passed on as
        // empty strings.
        squareJsHandler.activity?.run {
            //原始id
            val originId = YDKMsgUtils.optString(message, "originId", "")
            //小程序url
            val url = YDKMsgUtils.optString(message, "url", "")
            //备用url
            val backupUrl = YDKMsgUtils.optString(message, "backupUrl", "")
            FunctionManager.getInstance().openMiniapp(this, originId, url, backupUrl)
        }
    }
}
