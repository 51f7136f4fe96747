/*
 * Coroutine exception handler bound to one NetworkRequest. An uncaught exception reaching it is
 * logged with the elapsed time and turned into an mFailure call with code "-1". This reports a
 * crashed request coroutine through the same failure path as an HTTP error.
 */
package com.youdao.square.course.player.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class InitTaskEventExceptionHandler(val request: NetworkRequest<*>) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val time = System.currentTimeMillis() - request.createTime
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${time / 1000f}s", exception.stackTraceToString())
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
