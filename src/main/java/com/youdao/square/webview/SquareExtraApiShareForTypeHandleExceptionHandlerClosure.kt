/*
 * Coroutine exception handler tied to one network request. When an exception reaches it, it logs
 * the URL, the message, the elapsed time and the stack trace, and then calls the request's failure
 * callback with code "-1".
 */
package com.youdao.square.webview

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SquareExtraApiShareForTypeHandleExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<String>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Converts milliseconds since the request's createTime into seconds, so 2500 ms becomes
        // 2.5.
        val cost = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${cost}s",
            exception.stackTraceToString()
        )
        // If the exception has no message, a fixed fallback text is passed instead.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }

}
