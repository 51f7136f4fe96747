/*
 * Coroutine exception handler registered under the CoroutineExceptionHandler key. An uncaught
 * exception in a coroutine that carries it is logged with the request URL and elapsed seconds,
 * then reported through mFailure with code "-1" and the exception's message or a default text.
 */
package com.youdao.square.chess.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ChessUserDataExceptionHandler(private val coroutineRequest: NetworkRequest<*>) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val costTime = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000f
        LogUtils.httpDebug(
            coroutineRequest.url,
            "msg: ${exception.message}, 耗费时间：${costTime}s",
            exception.stackTraceToString()
        )
        coroutineRequest.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
