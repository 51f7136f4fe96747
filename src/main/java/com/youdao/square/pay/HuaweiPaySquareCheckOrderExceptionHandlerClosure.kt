package com.youdao.square.pay

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler for a request: logs elapsed time and routes the error to the
 * request's failure callback.
 */
class HuaweiPaySquareCheckOrderExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<String>
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed seconds, e.g. a 1500 ms difference gives 1.5.
        val duration = (System.currentTimeMillis() - request.createTime).toFloat() / 1000F
        LogUtils.httpDebug(
            "${request.url}",
            "msg: ${exception.message}, 耗费时间：${duration}s",
            "${exception.stackTraceToString()}"
        )
        // Errors are reported with code "-1", falling back to a default message when the exception
        // message is null.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }

}
