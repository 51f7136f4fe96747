package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Reports an uncaught coroutine failure to the request's failure callback with code "-1", using
 * the exception message or a default.
 */
class RequestExceptionHandler(key: CoroutineExceptionHandler.Key, val request: NetworkRequest) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed milliseconds shown as seconds, e.g. 1500 ms gives 1.5.
        val seconds = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${seconds}s", exception.stackTraceToString())
        request.mFailure("-1", exception.message ?: "请求失败")
    }
}
