/*
 * Coroutine exception handler that turns an uncaught failure into a NetworkRequest failure
 * callback. It is built with the handler key, so a coroutine context that holds it routes
 * exceptions escaping its coroutines here, and the failure message falls back to 请求失败 when the
 * exception has none.
 */
package com.youdao.square.go.dialog

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 *  匹配接口错误处理
 * @param coroutineRequest NetworkRequest
 */
internal class GomokuMatchHttpExceptionHandler(key: CoroutineExceptionHandler.Key, private val coroutineRequest: NetworkRequest<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        //记录请求耗时和异常信息
        val time = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000f
        // Elapsed time is in seconds, so a request created 2500 ms ago logs 2.5s.
        LogUtils.httpDebug(coroutineRequest.url, "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString())
        //接口失败回调
        coroutineRequest.mFailure("-1", exception.message ?: "请求失败")
    }
}
