package com.youdao.square.go.activity

import com.youdao.square.go.model.KnowledgeModel
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler that turns any uncaught exception from the request into an mFailure
 * call with code "-1".
 */
class SpecialPracticeActivityInitKnowledgeListDataExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val coroutineRequest: NetworkRequest<KnowledgeModel>,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed time in seconds as a float, e.g. 1200 ms logs as 1.2s.
        val costTime = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000F
        LogUtils.httpDebug(coroutineRequest.url, "msg: ${exception.message}, 耗费时间：${costTime}s", exception.stackTraceToString())
        coroutineRequest.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
