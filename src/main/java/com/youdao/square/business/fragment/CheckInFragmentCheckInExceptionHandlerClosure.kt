package com.youdao.square.business.fragment

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 签到异常处理器
 */
class CheckInFragmentCheckInExceptionHandlerClosure(key: CoroutineExceptionHandler.Key,
                              private val request: NetworkRequest<*>):
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Installed as the coroutine's exception handler, so any uncaught throw in the request body
     * ends here and is reported through mFailure with code "-1".
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed seconds since the request was created, e.g. 2500 ms gives 2.5.
        val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url,
            "msg: ${exception.message}, 耗费时间：${costTime}s",
            exception.stackTraceToString())
        // A throwable without a message still yields a non-null text for mFailure.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }

}
