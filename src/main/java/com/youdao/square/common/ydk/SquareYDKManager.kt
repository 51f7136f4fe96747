/*
 * Adds to the JS bridge manager one push call that tells the page a back event happened.
 */
package com.youdao.square.common.ydk

import android.content.Context
import android.webkit.WebView
import com.youdao.jssdk.YDKManager
import com.youdao.jssdk.common.util.JsonUtils

/**
 * Js 桥接管理类
 */
class SquareYDKManager(context: Context?, target: Any?, webView: WebView?) :
    YDKManager(context, target, webView) {
    /**
     * 通知页面返回事件
     */
    fun setOnBack() {
        // Sends onBack with a success payload and no reply callback.
        callHandler(ON_BACK, JsonUtils.makeOkJsonObject(), null)
    }

    companion object {
        private const val ON_BACK = "onBack"
    }
}
