/*
 * Coroutine exception handler bound to one NetworkRequest: any exception it receives is logged
 * with the seconds since the request's createTime and reported to mFailure with code "-1".
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller supplies the key, typed as CoroutineExceptionHandler.Key, so the coroutine context
 * finds this element as its exception handler.
 */
internal class RoomDataExceptionHandler(key: CoroutineExceptionHandler.Key, private val coroutineRequest: NetworkRequest<*>): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {


    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val costTime = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000f
        LogUtils.httpDebug(coroutineRequest.url, "msg: ${exception.message}, 耗费时间：${costTime}s", exception.stackTraceToString())
        // An exception without a message is reported with the generic failure text.
        coroutineRequest.mFailure.invoke("-1", exception.message ?: "请求失败")
    }

}
