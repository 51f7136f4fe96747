/*
 * Coroutine exception handler bound to one NetworkRequest: an uncaught exception in a coroutine
 * carrying this element is logged with the request's url and elapsed seconds. It is then reported
 * to mFailure with code "-1" and the exception message, or "请求失败" when the message is null.
 */
package com.youdao.square.course.player.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

public class VideoActivityFinishVideoExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val coroutineRequest: NetworkRequest<*>
        ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        coroutineRequest.let {
            LogUtils.httpDebug(
                it.url,
                "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - it.createTime) / 1000f}s",
                exception.stackTraceToString()
            )
            it.mFailure.invoke("-1", exception.message ?: "请求失败")
        }
    }
}
