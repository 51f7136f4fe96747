/*
 * Coroutine exception handler tied to one network request: an uncaught failure is logged with the
 * request URL, seconds elapsed since creation and stack trace, then reported through the request's
 * failure callback with code "-1".
 */
package com.youdao.square.business.dialog

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class RequestExceptionHandler(
    exceptionKey: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>
) : AbstractCoroutineContextElement(exceptionKey), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s",
            exception.stackTraceToString()
        )
        // A fixed fallback message is used when the exception carries no message.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
