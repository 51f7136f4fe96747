package com.youdao.square.activity

import com.youdao.square.model.AppCommonConfig
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SplashActivityStartNextExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val coroutineRequest: NetworkRequest<AppCommonConfig>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Catches exceptions thrown inside the request coroutine. It reports them with code "-1", as
     * the Retrofit failure path does.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val ms = System.currentTimeMillis() - coroutineRequest.createTime
        LogUtils.httpDebug(coroutineRequest.url, "msg: ${exception.message}, 耗费时间：${ms / 1000f}s", exception.stackTraceToString())
        // A null exception message falls back to the generic failure text.
        coroutineRequest.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
