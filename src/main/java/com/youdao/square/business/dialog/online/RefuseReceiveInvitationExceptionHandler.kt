/*
 * Logs an uncaught coroutine exception with the seconds elapsed since the request was created. It
 * then reports the exception to the request's mFailure with code "-1", using a fixed text when the
 * exception has no message.
 */
package com.youdao.square.business.dialog.online

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The element is stored under the given key, so passing CoroutineExceptionHandler.Key lets
 * coroutines find it as their exception handler.
 */
class RefuseReceiveInvitationExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val time = (System.currentTimeMillis() - request.createTime).toFloat() / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：" + time + "s",
            exception.stackTraceToString()
        )
        request.mFailure(
            "-1",
            exception.message ?: "请求失败"
        )
    }
}
