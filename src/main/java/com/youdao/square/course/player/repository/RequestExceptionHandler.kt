/*
 * Coroutine exception handler bound to one NetworkRequest. An uncaught exception is logged with
 * the elapsed time and becomes an mFailure call with code "-1" and the exception's message, or the
 * fixed text when that message is null.
 */
package com.youdao.square.course.player.repository

import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RequestExceptionHandler(private val coroutineRequest: NetworkRequest<String>) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logFailure(coroutineRequest, exception)
        coroutineRequest.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
