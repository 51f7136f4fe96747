package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class CourseCommentActivitySetListenersPublishCommentExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<*>)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed time since the request was created, in seconds, e.g. 2500 ms gives 2.5s.
        val cost = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${cost}s", exception.stackTraceToString())
        // A thrown exception is reported through the normal failure callback with code "-1", so
        // callers need one error path.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
