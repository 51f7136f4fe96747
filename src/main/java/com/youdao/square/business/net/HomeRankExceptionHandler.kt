/*
 * Coroutine exception handler bound to one NetworkRequest: an exception left uncaught in the
 * coroutine is logged with the seconds elapsed since the request was created, then reported
 * through mFailure with code "-1" and the exception message, or a generic text when the message is
 * null.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 异常处理器
 */
class HomeRankExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val since = (System.currentTimeMillis() - request.createTime).toFloat() / 1000
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${since}s",
            exception.stackTraceToString()
        )
        request.mFailure("-1", exception.message ?: "请求失败")
    }
}
