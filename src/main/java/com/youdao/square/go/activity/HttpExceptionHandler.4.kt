package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Reports any uncaught coroutine exception as a failed request with code "-1", so callers get a
 * failure callback instead of a crash.
 */
internal class HttpExceptionHandler(
    private val request: NetworkRequest
): CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed time in seconds, e.g. 2500 ms since createTime gives 2.5.
        val time = (System.currentTimeMillis() - request.createTime) / 1000F
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString())
        // The fallback text covers exceptions that have no message.
        request.mFailure("-1", exception.message ?: "请求失败")
    }
}
