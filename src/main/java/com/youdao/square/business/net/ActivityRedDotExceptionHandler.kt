/*
 * Coroutine exception handler tied to one NetworkRequest. When a coroutine running with it fails,
 * it logs the error with the seconds elapsed since the request's createTime. It then reports the
 * failure through mFailure with code "-1" and the exception message, or a fixed text when there is
 * no message.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ActivityRedDotExceptionHandler(
    key: CoroutineExceptionHandler.Key, private val coroutineRequest: NetworkRequest<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        coroutineRequest.apply {
            val time = (System.currentTimeMillis() - createTime) / 1000F
            LogUtils.httpDebug(url, "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString())
            mFailure("-1", exception.message ?: "请求失败")
        }
    }
}
