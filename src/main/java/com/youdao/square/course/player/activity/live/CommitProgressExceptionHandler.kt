/*
 * Reports an uncaught coroutine failure for a network request. Installed as a coroutine context
 * element, it logs the URL, message, elapsed time and stack trace, then calls the request's
 * failure callback with code "-1".
 */
package com.youdao.square.course.player.activity.live

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CommitProgressExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed seconds since the request was created; for example, 1500 ms gives 1.5.
        val cost = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${cost}s",
            exception.stackTraceToString()
        )
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
