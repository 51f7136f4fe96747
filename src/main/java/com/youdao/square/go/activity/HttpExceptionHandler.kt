/*
 * Turns an exception that escapes the request coroutine into a debug log entry and a failure
 * callback on the request, so a thrown error ends the same way as a failed response.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class HttpExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.let {
            // Seconds since the request was created, e.g. 2500 ms gives 2.5.
            val timeCost = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(
                request.url,
                "msg: ${it.message}, 耗费时间：${timeCost}s",
                it.stackTraceToString()
            )
            // The code passed on is "-1"; a null message falls back to a fixed text.
            request.mFailure.invoke("-1", it.message ?: "请求失败")
        }
    }
}
