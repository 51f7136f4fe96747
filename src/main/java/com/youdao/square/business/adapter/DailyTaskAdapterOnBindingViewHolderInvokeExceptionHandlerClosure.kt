/*
 * Acts as the coroutine exception handler for a network request: it turns an uncaught exception
 * into a debug log entry and a failure callback. It works only from the request's creation time,
 * URL and failure callback.
 */
package com.youdao.square.business.adapter

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Logs a failed request with its elapsed time and reports it to the request's failure callback
class DailyTaskAdapterOnBindingViewHolderInvokeExceptionHandlerClosure(key: CoroutineExceptionHandler.Key,
                                      private val request: NetworkRequest<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Converts elapsed milliseconds to seconds, so 1500 ms becomes 1.5.
        val time = (System.currentTimeMillis() - request.createTime).toFloat() / 1000
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${time}s",
            exception.stackTraceToString())
        // Always reports the code "-1" and falls back to a generic message when the exception has
        // none.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
