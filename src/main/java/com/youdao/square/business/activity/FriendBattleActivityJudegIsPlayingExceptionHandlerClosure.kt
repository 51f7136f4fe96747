package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine exception handler that logs the failed call with its elapsed time and reports it to
 * mFailure with code "-1".
 */
class FriendBattleActivityJudegIsPlayingExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<String>
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val costTime = (System.currentTimeMillis() - request.createTime).toFloat() / 1000
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${costTime}s",
            exception.stackTraceToString()
        )
        // A throwable with no message is reported as "请求失败".
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }

}
