/*
 * Turns an uncaught coroutine exception into a failure of the request: it logs the url, message,
 * elapsed seconds and stack trace, then calls mFailure with code -1.
 */
package com.youdao.square.business.dialog.online

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class RefuseExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Float division keeps the fraction, so 1500 ms elapsed logs as 1.5s rather than 1s.
        val time = (System.currentTimeMillis() - request.createTime) / 1000.toFloat()
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, " +
                "耗费时间：${time}s", exception.stackTraceToString())
        // A fixed message stands in when the exception has none.
        request.mFailure("-1", exception.message ?: "请求失败")
    }

}
