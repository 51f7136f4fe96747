package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 处理请求异常
 */
class RequestExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Elapsed time is in seconds, e.g. created 2500 ms earlier logs 2.5s.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString())
        // Failure code is always "-1"; a null message falls back to a generic text.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }

}
