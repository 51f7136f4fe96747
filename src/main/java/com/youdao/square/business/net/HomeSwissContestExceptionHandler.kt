/*
 * Coroutine exception handler bound to one NetworkRequest: when a coroutine fails, it logs the
 * request URL, the exception message, the seconds elapsed and the stack trace, then reports
 * failure through mFailure with code "-1".
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class HomeSwissContestExceptionHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>,
    private val request: NetworkRequest<*>,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed time since the request was created, in seconds; for example, 2500 ms gives 2.5.
        val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url,
            "msg: ${exception.message}, 耗费时间：${costTime}s",
            exception.stackTraceToString())
        request.mFailure("-1", exception.message ?: "请求失败")
    }
}
