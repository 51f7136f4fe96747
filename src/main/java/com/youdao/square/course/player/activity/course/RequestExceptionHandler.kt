/*
 * Turns an uncaught exception in a request coroutine into a logged failure for the given
 * NetworkRequest, reporting code "-1" with the exception message or a generic fallback. Being
 * registered under the CoroutineExceptionHandler key lets the coroutine context find it as the
 * exception handler.
 */
package com.youdao.square.course.player.activity.course

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RequestExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s",
            exception.stackTraceToString()
        )
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
