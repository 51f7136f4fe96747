/*
 * Coroutine exception handler tied to one NetworkRequest. When a coroutine carrying it fails, it
 * logs the request URL, the error message, the elapsed seconds and the stack trace, then reports
 * the failure through the request's failure callback.
 */
package com.youdao.square.webview

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class NetworkRequestExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Seconds since the request was created, as a float: 1500 ms gives 1.5.
        val cost = (System.currentTimeMillis() - request.createTime) / 1000F
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${cost}s",
            exception.stackTraceToString()
        )
        // The code is always "-1", and a fixed text stands in when the exception has no message.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
