package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler that turns any uncaught exception from the request coroutine into an
 * mFailure call.
 */
class EndingGameActivityInitSelectedDataExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // createTime is in milliseconds; dividing by 1000f gives fractional seconds for the log.
        val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: " + exception.message.toString() + ", 耗费时间：" + costTime + "s",
            exception.stackTraceToString()
        )
        // Failure code is always "-1"; the exception message is used when present.
        request.mFailure("-1", exception.message ?: "请求失败")
    }
}
