/*
 * A coroutine exception handler for a network request: on an uncaught failure it logs the URL,
 * elapsed seconds and stack trace, then reports the error through the request's failure callback
 * with code "-1".
 */
package com.youdao.square.fragment.setting

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 修改邀请状态 - 异常处理类
 */
class ChangeInviteStatusExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val coroutineRequest: NetworkRequest<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Converts milliseconds since the request was created into seconds; for example, 2500 ms
        // gives 2.5.
        val cost = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000F
        LogUtils.httpDebug(
            coroutineRequest.url,
            "msg: ${exception.message}, 耗费时间：${cost}s",
            exception.stackTraceToString()
        )
        coroutineRequest.mFailure("-1", exception.message ?: "请求失败")
    }
}
