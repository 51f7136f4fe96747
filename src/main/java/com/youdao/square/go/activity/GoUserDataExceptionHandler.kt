/*
 * Turns an uncaught coroutine failure into a debug log entry and a failure callback on the
 * NetworkRequest it was built with.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Keyed by CoroutineExceptionHandler, so adding it to a coroutine context makes it that context's
 * handler for uncaught exceptions.
 */
class GoUserDataExceptionHandler(private val coroutineRequest: NetworkRequest<*>) : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed time is now minus createTime, in seconds, for example 2500 ms logs as 2.5s.
        LogUtils.httpDebug(
            coroutineRequest.url,
            "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - coroutineRequest.createTime) / 1000f}s",
            exception.stackTraceToString()
        )
        // Always reports code "-1", with fixed text when the exception has no message.
        coroutineRequest.mFailure.invoke("-1", exception.message ?: "请求失败")
    }

}
