package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler that sends uncaught request errors to the request's failure
 * callback.
 */
class FriendRoomActivitySetListenersStartBattleExceptionHandlerClosure(
    contextKey: CoroutineExceptionHandler.Key,
    private val coroutineRequest: NetworkRequest<*>
) : AbstractCoroutineContextElement(contextKey), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed seconds since creation, for example 1200 ms gives 1.2.
        val cost = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000f
        LogUtils.httpDebug(
            coroutineRequest.url,
            "msg: ${exception.message}, 耗费时间：${cost}s",
            exception.stackTraceToString()
        )
        // Every exception is reported with code "-1".
        coroutineRequest.mFailure("-1", exception.message ?: "请求失败")
    }

}
