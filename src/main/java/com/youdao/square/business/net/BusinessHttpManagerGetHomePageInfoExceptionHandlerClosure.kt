package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.model.HomePageModel
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Catches any exception thrown in the request coroutine, logs it with elapsed time and reports
 * code "-1".
 */
class BusinessHttpManagerGetHomePageInfoExceptionHandlerClosure(key: CoroutineExceptionHandler.Key, val request: NetworkRequest<HomePageModel>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        //请求失败
        val cost: Float = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${cost}s", exception.stackTraceToString())
        // A null exception message is replaced by the fixed failure text.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
