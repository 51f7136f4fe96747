/*
 * A coroutine exception handler tied to one NetworkRequest. When the coroutine throws, it logs the
 * time elapsed since the request was created and passes the failure to the request's failure
 * callback.
 */
package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class NetworkRequestExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed time in seconds as a float, for example 2500 ms after createTime gives 2.5.
        val consumingTime = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${consumingTime}s", exception.stackTraceToString())
        // The failure code is always "-1", and a null exception message falls back to a fixed
        // text.
        request.mFailure.invoke("-1", (exception.message ?: "请求失败"))
    }
}
