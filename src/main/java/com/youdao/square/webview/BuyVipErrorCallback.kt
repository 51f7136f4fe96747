/*
 * Answers the buy-VIP bridge message, which may be null, with a generic error JSON object through
 * the handler's ydkManager.
 */
package com.youdao.square.webview

import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message

internal class BuyVipErrorCallback(private val buyVip: BuyVipHandler, private val message: Message?) : () -> Unit{
    override fun invoke() {
        buyVip.ydkManager.response(message, JsonUtils.makeErrorJsonObject())
    }
}
