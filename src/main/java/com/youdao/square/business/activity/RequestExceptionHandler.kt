/*
 * Coroutine exception handler tied to one network request. Any exception it receives is logged
 * with the URL and elapsed seconds, then reported to the request's mFailure with code "-1".
 */
package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key passed to AbstractCoroutineContextElement is what lets the coroutine context find this
 * element as its exception handler.
 */
class RequestExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val duration = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${duration}s", exception.stackTraceToString())
        // Falls back to fixed text when the exception has no message.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
