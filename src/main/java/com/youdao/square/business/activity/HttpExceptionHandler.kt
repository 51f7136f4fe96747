/*
 * Installed in a coroutine context, it turns an uncaught coroutine exception into a log entry with
 * elapsed time and a failure callback on the request.
 */
package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Logs an uncaught request failure and reports it to the request's failure callback
class HttpExceptionHandler(private val request: NetworkRequest<*>) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Seconds since the request was created; for example, 1500 ms gives 1.5.
        val time = (System.currentTimeMillis()- request.createTime)/1000f
        LogUtils.httpDebug(request.url,"msg: ${exception.message}, 耗费时间：${time}s",exception.stackTraceToString())
        // Uses a generic message when the exception has none.
        request.mFailure("-1", exception.message?:"请求失败")
    }

}
