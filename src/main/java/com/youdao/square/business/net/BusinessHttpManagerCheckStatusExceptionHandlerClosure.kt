package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.friend.FriendStatusChecker

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class BusinessHttpManagerCheckStatusExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<FriendStatusChecker>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Uncaught coroutine exceptions are logged with elapsed seconds and routed to the request's
     * failure callback with code "-1", so callers handle one failure path.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val cost = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${cost}s",
            exception.stackTraceToString()
        )
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
