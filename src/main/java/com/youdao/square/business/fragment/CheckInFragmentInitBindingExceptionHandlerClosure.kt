package com.youdao.square.business.fragment

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CheckInFragmentInitBindingExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Reports any uncaught request exception through the request's failure callback with code
     * "-1".
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed seconds since the request was created, e.g. 2500 ms gives 2.5.
        val duration = (System.currentTimeMillis() - request.createTime) / 1000F
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${duration}s", exception.stackTraceToString())
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
