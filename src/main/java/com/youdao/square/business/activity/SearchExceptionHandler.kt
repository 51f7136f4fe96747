/*
 * Coroutine exception handler bound to one request: it logs the exception with the seconds elapsed
 * since the request was created, then reports it through that request's failure callback.
 */
package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 搜索异常处理器
 */
class SearchExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Milliseconds divided by 1000f give fractional seconds; for example, 1500 ms becomes 1.5.
        val timeConsume = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url, "msg: ${exception.message}, 耗费时间：${timeConsume}s",
            exception.stackTraceToString()
        )
        // Uses code "-1", and a fallback text when the exception has no message.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
