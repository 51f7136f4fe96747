package com.youdao.square.course.player.activity.live

import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.logError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 协程请求的异常处理：记录耗时并以 "-1" 回调失败
 */
class KePlayListActivityCommitProgressExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<Any>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        request.logError(exception)
        request.mFailure("-1", exception.message ?: "请求失败")
    }
}
