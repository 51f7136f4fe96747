/*
 * Catches uncaught exceptions from a request coroutine, logs them with the elapsed time, and
 * passes the message to the request's failure callback with code "-1".
 */
package com.youdao.square.business.fragment.rank

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LastWeekRankFragmentObserveDataRankAwardExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Milliseconds since the request was created, in seconds; for example, 2500 ms gives 2.5.
        val duration = (System.currentTimeMillis() - request.createTime) / 1000F
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${duration}s", exception.stackTraceToString())
        // A null exception message falls back to a fixed failure text.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
