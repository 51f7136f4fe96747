/*
 * Coroutine error handler for the bind-code request. It logs the URL, the message, the seconds
 * elapsed and the stack trace, then reports failure through the request's callback.
 */
package com.youdao.square.business.dialog

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class InvitationCodeDialogSetListenersBindCodeExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val endTime = System.currentTimeMillis()
        // Milliseconds since createTime, scaled to seconds as a float; for example, 2500 ms gives
        // 2.5.
        val time = 1.0F* (endTime - request.createTime) / 1000
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${time}s",
            exception.stackTraceToString()
        )
        // Code "-1" marks a local failure; a null exception message becomes a generic one.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }

}
