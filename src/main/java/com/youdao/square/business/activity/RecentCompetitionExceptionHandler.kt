/*
 * Catches exceptions that escape the coroutine it is installed in. It logs the request URL and the
 * elapsed seconds, then reports "-1" with the exception message, or the generic failure text when
 * the message is null.
 */
package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class RecentCompetitionExceptionHandler(exceptionKey: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>) : CoroutineExceptionHandler, AbstractCoroutineContextElement(exceptionKey) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000F}s", exception.stackTraceToString())
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
