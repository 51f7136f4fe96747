package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler that turns an uncaught error in the request coroutine into an
 * mFailure call with code "-1".
 */
class XiangQiHomeActivityInitNewbieGuideExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<Boolean>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val useTime = (System.currentTimeMillis() - request.createTime) / 1000.0F
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${useTime}s",
            exception.stackTraceToString()
        )
        // Falls back to the generic message when the exception carries none.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
