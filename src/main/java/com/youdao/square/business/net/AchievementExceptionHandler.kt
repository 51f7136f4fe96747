/*
 * Coroutine exception handler for one network request: it logs the exception message and stack
 * trace with the seconds elapsed since the request was created, then reports code "-1" through the
 * request's failure callback.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class AchievementExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Milliseconds become fractional seconds, so 2500 ms logs as 2.5s.
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${time}s",  exception.stackTraceToString())
        // A null exception message falls back to the generic 请求失败 text.
        request.mFailure.invoke("-1", exception.message?:"请求失败")
    }
}
