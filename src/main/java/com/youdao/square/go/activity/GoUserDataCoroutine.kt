/*
 * Runs one NetworkRequest in a coroutine, optionally bounded by its timeout, and reports the
 * outcome only through the request's callbacks. A timeout, a null body or a non-success status
 * each log the elapsed seconds and call mFailure with code "-1". A good body goes to ResultChecker
 * with GoUserDataParseSuccess. Exceptions thrown by the request itself are not caught here.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull

suspend fun goUserDataCoroutine(request: NetworkRequest<String>) {
    // A timeout of -1 means no limit. Any other value is taken as milliseconds, and zero or below
    // times out at once.
    val repoResp = if (request.timeout == -1L) {
        goUserDataRequest(request)
    } else {
        withTimeoutOrNull(request.timeout) {
            goUserDataRequest(request)
        }
    }
    // 超时
    if (repoResp == null) {
        val e = Exception("请求超时")
        val cost = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${cost}s",
            e.stackTraceToString()
        )
        request.mFailure.invoke("-1", "请求超时")
        return
    }
    val string = repoResp.body()
    if (string == null || !repoResp.isSuccessful) {
        // 网络失败
        val e = Exception("请求失败")
        val cost = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${cost}s",
            e.stackTraceToString()
        )
        request.mFailure.invoke("-1", "请求失败")
    } else {
        ResultChecker.checkWithAny(
            string,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            GoUserDataParseSuccess(request, string),
            request.mFailure
        )
    }
}
