/*
 * Turns an uncaught coroutine exception into a logged, timed failure of one NetworkRequest,
 * reported through the request's failure callback with code "-1".
 */
package com.youdao.square.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class HttpExceptionHandler(private val request: NetworkRequest<String>) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Milliseconds since the request was created, as seconds: 2,500 ms becomes 2.5.
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${time}s",
            exception.stackTraceToString()
        )
        request.mFailure("-1", exception.message ?: "请求失败")
    }
}
