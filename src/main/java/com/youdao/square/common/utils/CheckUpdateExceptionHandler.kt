/*
 * Coroutine exception handler for an update-check request: on failure it logs the request URL,
 * elapsed seconds and stack trace, then reports the error through the request's failure callback
 * with code "-1".
 */
package com.youdao.square.common.utils

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CheckUpdateExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Subtracting createTime from currentTimeMillis gives milliseconds, so dividing by 1000f
        // gives fractional seconds; for example, 2500 ms elapsed is logged as 2.5s.
        val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${costTime}s",
            exception.stackTraceToString()
        )
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
