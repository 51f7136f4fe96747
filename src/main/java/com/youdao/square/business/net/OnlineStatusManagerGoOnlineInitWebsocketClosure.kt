package com.youdao.square.business.net

/**
 * 多端检测通过后建立在线长连接，再继续后续流程
 */
internal class OnlineStatusManagerGoOnlineInitWebsocketClosure(private val next: () -> Unit) : () -> Unit {
    override fun invoke() {
        OnlineStatusManager.initWebsocket()
        next()
    }
}
