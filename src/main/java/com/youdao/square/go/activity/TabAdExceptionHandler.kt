/*
 * Reports uncaught coroutine exceptions for one NetworkRequest. Each exception is logged with its
 * URL and the seconds since the request was created, then passed to mFailure with code "-1" and
 * the exception message or a fixed fallback text.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TabAdExceptionHandler(key: CoroutineExceptionHandler.Key, private val coroutineRequest: NetworkRequest<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {

        val time = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000f
        LogUtils.httpDebug(coroutineRequest.url, "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString())
        coroutineRequest.mFailure("-1", exception.message ?: "请求失败")

    }


}
