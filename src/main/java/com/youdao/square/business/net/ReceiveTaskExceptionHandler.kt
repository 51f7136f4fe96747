/*
 * A coroutine exception handler tied to one NetworkRequest. It logs an uncaught exception with its
 * message, its stack trace and the seconds elapsed since createTime. It then reports the failure
 * through mFailure with code "-1", using the exception message, or a fixed fallback text when the
 * message is null.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ReceiveTaskExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val request: NetworkRequest<*>,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${time}s",
            exception.stackTraceToString()
        )
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
