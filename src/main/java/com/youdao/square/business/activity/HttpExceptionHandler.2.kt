package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class HttpExceptionHandler(private val request: NetworkRequest<*>) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    /**
     * Any uncaught failure in the request coroutine is logged and reported to mFailure with code
     * "-1", or "请求失败" when the exception has no message.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed seconds since creation, e.g. 2500 ms gives 2.5.
        val cost = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${cost}s",
            exception.stackTraceToString()
        )
        (request.mFailure)("-1", exception.message ?: "请求失败")
    }
}
