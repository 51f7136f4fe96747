/*
 * Coroutine exception handler tied to one NetworkRequest. When a coroutine using it fails, it logs
 * the URL, the message, the elapsed time and the stack trace, then reports failure through the
 * request's mFailure.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CourseBellExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Milliseconds since creation are divided by 1000.0f to give seconds, e.g. 2500 ms gives
        // 2.5.
        val elapsed = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${elapsed}s",
            exception.stackTraceToString()
        )
        request.mFailure("-1", exception.message ?: "请求失败")
    }
}
