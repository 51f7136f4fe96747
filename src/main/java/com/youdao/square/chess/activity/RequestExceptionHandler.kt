/*
 * Coroutine failure handler for one NetworkRequest: logs the URL, message, elapsed seconds and
 * stack trace, then reports failure through the request's mFailure callback.
 */
package com.youdao.square.chess.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RequestExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed seconds as a float, for example 1500 ms after createTime gives 1.5.
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：$time" + "s", exception.stackTraceToString())
        // The failure code is always "-1".
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }

}
