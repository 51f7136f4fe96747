/*
 * Handles an uncaught coroutine failure in a network request by logging it with the elapsed time
 * and passing it to the request's failure callback.
 */
package com.youdao.square.chess.utils

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CheckAiBattleStatusExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<Any>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val endTime = System.currentTimeMillis()
        // Milliseconds are divided by 1000.0f to give seconds, so 2500 ms is logged as 2.5s.
        val elapseTime = (endTime - request.createTime) / 1000.0f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${elapseTime}s", exception.stackTraceToString())
        // The failure code is always "-1", and a null exception message falls back to a fixed
        // default text.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
