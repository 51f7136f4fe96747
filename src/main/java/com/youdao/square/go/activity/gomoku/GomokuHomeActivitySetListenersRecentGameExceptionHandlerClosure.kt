/*
 * Coroutine exception handler for a NetworkRequest: it logs the URL, the error message, the
 * elapsed seconds and the stack trace, then passes the failure to the request's failure callback.
 */
package com.youdao.square.go.activity.gomoku

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class GomokuHomeActivitySetListenersRecentGameExceptionHandlerClosure(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Milliseconds since the request was created, divided by 1000F, so 2500 ms gives 2.5 s.
        val expend = (System.currentTimeMillis() - request.createTime) / 1000F
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${expend}s",
            exception.stackTraceToString()
        )
        // The code is always "-1", and a null exception message falls back to fixed text.
        request.mFailure.invoke("-1", exception.message?:"请求失败")

    }
}
