/*
 * Coroutine context element that turns an uncaught coroutine exception into a logged failure for
 * the given request. It has to be built with CoroutineExceptionHandler.Key so that the coroutine
 * context finds it under that key.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 请求协程的异常捕获：记录日志并回调失败
 */
class SetRankDataExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val f = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${f}s", exception.stackTraceToString())
        // Reports code "-1" with the exception message, or the generic failure text when the
        // message is null.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
