/*
 * Acts as the coroutine exception handler for the request: an uncaught exception is logged with
 * its stack trace and the time since request.createTime, then reported to the failure handler with
 * code "-1".
 */
package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// 请求异常回调处理类
class CheckmateExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>
) : AbstractCoroutineContextElement(key),CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed milliseconds divided by 1000f, so 2500 ms gives 2.5s.
        val consume = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${consume}s",
            exception.stackTraceToString()
        )
        // A null exception message is replaced by a fixed fallback text.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }

}
