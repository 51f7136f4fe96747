package com.youdao.square.business.fragment

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler for the request. It logs the failure and then hands it to the
 * request's failure callback.
 */
class HomePageFragmentSetListenersGiveUserLikeExceptionHandlerClosure(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<String>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / (1000f)}s",
            exception.stackTraceToString()
        )
        // Any uncaught failure is reported with code "-1". A null exception message falls back to
        // a fixed text.
        request.mFailure("-1", exception.message ?: "请求失败")
    }
}
