/*
 * Coroutine exception handler bound to one NetworkRequest. When a coroutine running with it in its
 * context throws an uncaught exception, it logs the URL, message, elapsed seconds and stack trace.
 * It then reports mFailure with code "-1" and the exception's message, or "请求失败" when there is
 * none.
 */
package com.youdao.square.business.dialog.online

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * @descI:异步异常
 */
internal class InvitationRequestExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val costTime =
            (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${costTime}s",
            exception.stackTraceToString()
        )
        request.mFailure(
            "-1",
            exception.message ?: "请求失败"
        )
    }
}
