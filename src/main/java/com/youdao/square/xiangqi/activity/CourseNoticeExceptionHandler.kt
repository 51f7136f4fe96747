/*
 * Serves as a coroutine exception handler bound to one NetworkRequest: an uncaught exception in
 * the coroutine is logged against the request URL with the seconds elapsed since createTime, then
 * reported through mFailure with code "-1" and the exception message, or a generic text when that
 * message is null.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CourseNoticeExceptionHandler(private val coroutineRequest: NetworkRequest<*>): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val time: Float = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000.0f
        LogUtils.httpDebug(
            coroutineRequest.url,
            "msg: ${exception.message}, 耗费时间：${time}s",
            exception.stackTraceToString()
        )
        coroutineRequest.mFailure("-1", exception.message ?: "请求失败")
    }

}
