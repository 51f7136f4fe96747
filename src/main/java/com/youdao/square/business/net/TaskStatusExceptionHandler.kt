/*
 * Coroutine exception handler bound to one request. An uncaught exception is logged with the
 * seconds elapsed since request.createTime and reported through request.mFailure with code "-1".
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TaskStatusExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val request: NetworkRequest<*>
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val duration = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${duration}s", exception.stackTraceToString())
        // An exception without a message falls back to the generic failure text.
        request.mFailure("-1", exception.message ?: "请求失败")
    }

}
