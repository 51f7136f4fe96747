/*
 * Coroutine exception handler bound to one NetworkRequest. Any exception that reaches it is logged
 * with the request URL and the seconds elapsed since createTime. It is then reported through
 * mFailure with code "-1" and the exception message, or "请求失败" when that message is null.
 */
package com.youdao.square.course.player.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CommitProgressHttpExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        val cost = (System.currentTimeMillis() - request.createTime) * 1f / 1000
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${cost}s", exception.stackTraceToString())
        request.mFailure("-1", exception.message ?: "请求失败")
    }
}
