/*
 * Coroutine exception handler for a challenge request: on any uncaught exception it logs the URL,
 * the elapsed seconds and the stack trace, then reports a failure with code "-1" through the
 * request's failure callback.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ChallengeRequestExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s",
            exception.stackTraceToString()
        )

        // Falls back to a fixed message when the exception carries none.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
