package com.youdao.square.webview

import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.webview.view.SquareWebview
import com.youdao.tools.Logcat

/**
 * JS handler that shows the page content and logs the load time.
 */
internal object HideLoadingHandler : (SquareWebview, Message?) -> Unit {

    /**
     * Reveals the content even if the status pager is absent.
     */
    override fun invoke(webview: SquareWebview, msg: Message?) {
        webview.mStatusPager?.showContent()
        // The elapsed time is measured from WebviewCachePool.startTime, so it is only meaningful
        // if that was set when loading began.
        Logcat.d("SquareWebview", "耗时：${System.currentTimeMillis() - WebviewCachePool.startTime}ms")
    }
}
