package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.logError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler of the request: an uncaught error becomes a "-1" failure.
 */
class XiangQiHomeActivityInitChangeLevelExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<String>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        request.logError(exception)
        request.mFailure("-1", exception.message ?: "请求失败")
    }
}
