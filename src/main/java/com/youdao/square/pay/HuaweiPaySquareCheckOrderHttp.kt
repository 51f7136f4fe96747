/*
 * Runs the order check as a coroutine step. HuaweiPaySquareCheckOrderRequest makes the call,
 * optionally bounded by the request's timeout. A response with a body and a success status goes to
 * ResultChecker.checkWithAny with HuaweiPaySquareCheckOrderResultParser and mFailure. A bad status
 * or a missing body reports "请求失败", and a timeout reports "请求超时"; both go to mFailure with code
 * "-1" after the elapsed seconds are logged.
 */
package com.youdao.square.pay

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/** 协程发请求 */
internal class HuaweiPaySquareCheckOrderHttp(private val coroutineRequest: NetworkRequest<String>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A timeout of -1 means no limit. Any other value is milliseconds for withTimeoutOrNull,
        // which yields null when time runs out, so 0 or below times out at once.
        val response: Response<String>? = if (coroutineRequest.timeout == -1L) {
            HuaweiPaySquareCheckOrderRequest(coroutineRequest).invoke()
        } else withTimeoutOrNull(coroutineRequest.timeout) {
            HuaweiPaySquareCheckOrderRequest(coroutineRequest).invoke()
        }
        // also returns the response itself, so the elvis branch runs only when the timeout
        // produced null.
        response?.also {
            val body = it.body()
            if (body != null && it.isSuccessful) {
                ResultChecker.checkWithAny(
                    body,
                    coroutineRequest.judgeCode.first,
                    coroutineRequest.judgeCode.second,
                    resultKey = coroutineRequest.resultKey,
                    HuaweiPaySquareCheckOrderResultParser(coroutineRequest, body),
                    coroutineRequest.mFailure
                )
            } else {
                "请求失败".let { msg ->
                    LogUtils.httpDebug(
                        coroutineRequest.url,
                        "msg: $msg, 耗费时间：${(System.currentTimeMillis() - coroutineRequest.createTime) / 1000f}s",
                        Exception(msg).stackTraceToString()
                    )
                    coroutineRequest.mFailure.invoke("-1", msg)
                }
            }
        } ?: "请求超时".let { msg ->
            LogUtils.httpDebug(
                coroutineRequest.url,
                "msg: $msg, 耗费时间：${(System.currentTimeMillis() - coroutineRequest.createTime) / 1000f}s",
                Exception(msg).stackTraceToString()
            )
            coroutineRequest.mFailure.invoke("-1", msg)
        }
    }
}
