/*
 * Handles uncaught coroutine exceptions for one NetworkRequest. Each exception is logged with the
 * request URL and the seconds since creation, then reported through mFailure with code -1 and the
 * exception message.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Registered under the given CoroutineExceptionHandler key, so a coroutine that carries this
 * element routes its uncaught exceptions here.
 */
class RequestExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val s = (System.currentTimeMillis() - request.createTime).toFloat() / 1000
        LogUtils.httpDebug(
            request.url, "msg: " + exception.message + ", 耗费时间：" + s + "s",
            exception.stackTraceToString()
        )
        request.mFailure("-1", exception.message ?: "请求失败")
    }
}
