/*
 * Coroutine exception handler tied to one NetworkRequest. When a coroutine fails, it logs the
 * request URL, the elapsed time and the stack trace, then reports the error through the request's
 * failure callback.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class GoAbilityExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Seconds since the request was created; for example, 2500 ms elapsed gives 2.5.
        val houseTime: Float = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: " + exception.message + ", 耗费时间：" + houseTime + "s",
            exception.stackTraceToString()
        )
        request.mFailure("-1", exception.message ?: "请求失败")
    }
}
