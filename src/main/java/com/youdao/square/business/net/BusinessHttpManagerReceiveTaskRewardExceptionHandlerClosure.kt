package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler for one request: it logs the failure and hands it to the request's
 * failure callback.
 */
class BusinessHttpManagerReceiveTaskRewardExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<String>,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Seconds elapsed since the request was created, as a float.
        val interval = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${interval}s",
            exception.stackTraceToString()
        )
        // Reported with code "-1", using the fixed message when the exception has no message.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
