package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.model.HomeAdModel
import com.youdao.square.base.utils.NetworkRequest

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Exception handler for the request coroutine: a thrown exception becomes a failure callback with
 * code "-1".
 */
class BusinessHttpManagerInitHomeTabAdExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<HomeAdModel>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed seconds since the request was created, e.g. 2500 ms becomes 2.5.
        val t = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${t}s", exception.stackTraceToString())
        // Falls back to a fixed message when the exception has none.
        request.mFailure("-1", exception.message ?: "请求失败")
    }
}
