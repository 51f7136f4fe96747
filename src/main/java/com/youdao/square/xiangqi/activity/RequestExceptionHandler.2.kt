package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Reports any exception thrown while the request runs as failure code -1, using the exception
 * message or a fallback text.
 */
class RequestExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed seconds since creation, e.g. 2500 ms gives 2.5s.
        val time = ((System.currentTimeMillis() - request.createTime) / 1000F)
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString())
        request.mFailure("-1", exception.message ?: "请求失败")
    }
}
