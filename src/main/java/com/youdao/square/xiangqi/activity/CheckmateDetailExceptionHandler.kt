/*
 * Catches exceptions from the coroutine running the checkmate detail request, logs them and turns
 * them into the request's failure callback. Elapsed time is measured from request.createTime in
 * seconds, so a request created 2350 ms earlier logs 2.35s. The failure code is always -1, with
 * the exception message or a fixed fallback when the message is null.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.xiangqi.model.XiangQiCheckmateDetailModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * @description 中象——杀法题目-异常捕获
 */
internal class CheckmateDetailExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<XiangQiCheckmateDetailModel>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val consumeTime = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${consumeTime}s",
            exception.stackTraceToString()
        )

        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }

}
