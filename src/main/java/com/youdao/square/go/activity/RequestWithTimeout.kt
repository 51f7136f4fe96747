/*
 * Runs a NetworkRequest with an optional timeout and passes a successful non-null body to
 * ResultChecker along with a ResultParser. Timeouts and failed or empty responses go to
 * _handleException, which logs the time elapsed since createTime and calls mFailure with code
 * "-1".
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull

suspend fun requestWithTimeout(coroutineRequest: NetworkRequest<String>) {
    // 超时
    val nullableRet = if (coroutineRequest.timeout == -1L) {
        fetchResponse(coroutineRequest)
    } else {
        withTimeoutOrNull(coroutineRequest.timeout) {
            fetchResponse(coroutineRequest)
        }
    }
    if (nullableRet == null) {
        coroutineRequest._handleException(java.lang.Exception("请求超时"))
    } else {
        val body = nullableRet.body()
        if (body != null && nullableRet.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                coroutineRequest.judgeCode.first,
                coroutineRequest.judgeCode.second,
                coroutineRequest.resultKey,
                ResultParser(coroutineRequest, body),
                coroutineRequest.mFailure
            )
        } else {
            coroutineRequest._handleException(Exception("请求失败"))
        }
    }
}

// 记录异常日志（含耗时），并以异常信息回调失败
internal fun NetworkRequest<*>._handleException(e: Throwable) {
    // Milliseconds are divided as a float, so 2500 ms is logged as 2.5s.
    val costSeconds = (System.currentTimeMillis() - createTime) / 1000f
    LogUtils.httpDebug(url, "msg: ${e.message}, 耗费时间：${costSeconds}s", e.stackTraceToString())
    mFailure.invoke("-1", e.message ?: "请求失败")
}
