/*
 * Coroutine exception handler bound to one NetworkRequest: it logs the failure with its elapsed
 * time and stack trace, then reports failure code "-1" to the request's failure callback.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class WearAchievementExceptionHandler (private val request: NetworkRequest<*>)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Seconds since the request was created, as a float; for example, 2500 ms gives 2.5.
        val timeConsuming = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${timeConsuming}s", exception.stackTraceToString())
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
