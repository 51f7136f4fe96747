/*
 * Turns an exception that escapes a request's coroutine into a debug log entry and a call to the
 * request's failure callback.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 异常处理
 * @property request NetworkRequest
 */
internal class ChangeFollowExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed time in seconds since the request was created: a createTime 2500 ms earlier
        // gives 2.5.
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString())
        // Uses the code "-1", as the other failure paths do, and falls back to a fixed message
        // when the exception has none.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
