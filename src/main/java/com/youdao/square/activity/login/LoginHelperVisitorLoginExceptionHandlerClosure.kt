package com.youdao.square.activity.login

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler that turns an uncaught exception into the request's failure
 * callback.
 */
class LoginHelperVisitorLoginExceptionHandlerClosure(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<Int>)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val costTime = (System.currentTimeMillis() - request.createTime) / 1000F
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${costTime}s", exception.stackTraceToString())

        // Same "-1" code and fallback text as the Retrofit failure path.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }

}
