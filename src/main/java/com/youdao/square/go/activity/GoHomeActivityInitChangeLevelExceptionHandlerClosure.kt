package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Catches exceptions thrown by the coroutine running the request and routes them to the request's
 * failure callback.
 */
class GoHomeActivityInitChangeLevelExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<String>
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val time = (System.currentTimeMillis() - request.createTime) / 1000F
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${time}s",
            exception.stackTraceToString()
        )
        // Uses the same "-1" code as the other failure paths, so callers cannot tell a thrown
        // exception from an HTTP failure.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
