/*
 * Serves as the last-resort handler for a request coroutine. Any exception that reaches it is
 * logged with the URL and elapsed seconds, then turned into an mFailure call with code "-1", so
 * the request still reports a failure. Its key comes from the constructor rather than being fixed
 * here.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * @description: 异常处理，兜底
 */
internal class HttpExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val coroutineRequest: NetworkRequest<*>
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.run {
            LogUtils.httpDebug(
                coroutineRequest.url,
                "msg: ${message}, 耗费时间：${(System.currentTimeMillis() - coroutineRequest.createTime) / 1000.0f}s",
                stackTraceToString()
            )
        }
        // Falls back to the generic failure text when the exception has no message.
        coroutineRequest.mFailure("-1", exception.message ?: "请求失败")
    }
}
