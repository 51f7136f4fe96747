/*
 * Coroutine exception handler bound to one NetworkRequest: any exception it receives is logged
 * with the elapsed time and passed to the request's mFailure with code -1, falling back to a fixed
 * message when the exception has none.
 */
package com.youdao.square.course.player.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 请求lessonList的异常处理器
 */
class LessonListExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed seconds since the request was created; for example, 2300 ms gives 2.3.
        val cost = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${cost}s", exception.stackTraceToString())
        request.mFailure("-1", exception.message ?: "请求失败")
    }
}
