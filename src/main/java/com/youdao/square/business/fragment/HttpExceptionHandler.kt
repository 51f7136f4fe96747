/*
 * Handles a failed request coroutine by logging the URL, the message, the elapsed time and the
 * stack trace, then reporting the failure through the request's failure callback with code "-1".
 */
package com.youdao.square.business.fragment

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * description:协程请求错误处理
 */
class HttpExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Seconds since the request was created, for example 2500 ms gives 2.5.
        val costTime = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${costTime}s",
            exception.stackTraceToString()
        )
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
