/*
 * A coroutine exception handler for one request: for an exception it handles, it logs the URL,
 * message, elapsed seconds and stack trace. It then calls the request's failure callback.
 */
package com.youdao.square.business.fragment.rank

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 请求异常处理
 */
class PuzzleLastWeekRankFragmentObserveDataRankAwardExceptionHandlerClosure(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * request 请求异常捕获
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed seconds as a float; a createTime 1500 ms before now gives 1.5.
        val time = (System.currentTimeMillis() - request.createTime) / 1000F
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString())
        // The code is always "-1", and a fixed message is used when the exception has none.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
