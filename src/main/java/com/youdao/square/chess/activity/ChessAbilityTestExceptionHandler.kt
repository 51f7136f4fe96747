/*
 * Turns an uncaught coroutine exception into a call to the request's failure callback with code
 * "-1". It first logs the elapsed seconds and the stack trace against the request URL.
 */
package com.youdao.square.chess.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ChessAbilityTestExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Treats createTime as milliseconds, so for example 2500 ms elapsed is logged as 2.5s.
        val timeCost = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${timeCost}s", exception.stackTraceToString())
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
