/*
 * Handles exceptions thrown in a coroutine whose context holds this element. It logs the failure
 * with the time spent on the request, then reports it through the request's failure callback with
 * code "-1".
 */
package com.youdao.square.activity.login

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class VisitorBindPhoneExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<String>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Seconds since the request was created as a float, so 2500 ms gives 2.5.
        val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${costTime}s",
            exception.stackTraceToString(),
        )
        // Uses a fixed message when the exception carries none.
        request.mFailure("-1", exception.message ?: "请求失败")
    }

}
