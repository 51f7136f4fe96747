/*
 * Coroutine exception handler tied to one NetworkRequest and registered under the key passed in.
 * When installed in a coroutine's context, it receives exceptions the coroutine did not catch. It
 * logs the message, stack trace and elapsed seconds for the request URL, then fails the request
 * with code "-1" and the exception message, or a fixed fallback when the message is null.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CompleteShareTaskExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val f = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${f}s",
            exception.stackTraceToString()
        )
        request.mFailure("-1", exception.message ?: "请求失败")
    }
}
