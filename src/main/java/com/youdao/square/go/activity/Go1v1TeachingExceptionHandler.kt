/*
 * Handles coroutine exceptions for one network request. On an uncaught exception it logs the
 * request URL, elapsed time and stack trace, then calls the request's failure callback with code
 * "-1".
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class Go1v1TeachingExceptionHandler(
    handler: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>
) : AbstractCoroutineContextElement(handler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Converts elapsed milliseconds to seconds, so 2500 ms logs as 2.5s.
        val time = (System.currentTimeMillis() - request.createTime) / 1000F
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${time}s",
            exception.stackTraceToString()
        )
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
