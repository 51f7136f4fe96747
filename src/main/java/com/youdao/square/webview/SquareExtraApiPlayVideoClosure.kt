/*
 * Handles a web page's request to play a video: reads the video url and a dialog flag from the
 * message, then asks JumpRouterManager to start the video screen.
 */
package com.youdao.square.webview

import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.ui.Toaster
import com.youdao.square.webview.view.SquareWebview

/**
 * 播放视频
 */
internal object SquareExtraApiPlayVideoClosure : (SquareWebview, Message?) -> Unit {

    override fun invoke(squareJsHandler: SquareWebview, message: Message?) {
        //视频链接
        val url: String = YDKMsgUtils.optString(message, "videoUrl", "")
        //是否dialog弹出
        val isDialog = YDKMsgUtils.optBoolean(message, "isDialog", true)
        // A missing or empty videoUrl only shows a toast, and isDialog defaults to true when the
        // page leaves it out.
        if (url.isEmpty()) {
            Toaster.show("视频链接为空")
            return
        }
        JumpRouterManager.getInstance().startVideoActivity(url, isDialog)
    }

}
