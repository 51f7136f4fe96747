package com.youdao.square.business.dialog

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler bound to one request: any uncaught throwable is logged with elapsed
 * seconds and reported through mFailure with code "-1".
 */
class RequestExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000.0F}s", exception.stackTraceToString())
        // Falls back to a generic message when the exception carries none.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
