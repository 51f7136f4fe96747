/*
 * Acts as the coroutine exception handler for one NetworkRequest. An uncaught exception is logged
 * with the URL and elapsed seconds, then reported to mFailure with code "-1" and the exception
 * message, or "请求失败" when it has none.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller supplies the key; only CoroutineExceptionHandler.Key lets coroutines find this
 * element as their handler.
 */
class RequestExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        with(request) {
            val cost = (System.currentTimeMillis() - createTime) / 1000f
            LogUtils.httpDebug(
                url, "msg: ${exception.message}, 耗费时间：${cost}s",
                exception.stackTraceToString()
            )
            mFailure.invoke("-1", exception.message ?: "请求失败")
        }
    }
}
