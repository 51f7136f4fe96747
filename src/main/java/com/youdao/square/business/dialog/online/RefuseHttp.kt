/*
 * Runs one network request as a suspend function: sendRequest picks the Retrofit call by method,
 * and refuseHttp applies the optional timeout. A successful non-null body goes to ResultChecker
 * with a ParseResultCallback, while timeouts, error statuses and null bodies go through
 * exceptionCallback.
 */
package com.youdao.square.business.dialog.online

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

suspend fun refuseHttp(request: NetworkRequest<String>) {
    // A timeout of -1 means the request runs without a time limit
    val response = if (request.timeout == -1L) {
        sendRequest(request)
    } else {
        withTimeoutOrNull(request.timeout) { sendRequest(request) }
    }
    // Only the timeout branch can give null, since sendRequest returns a Response.
    if (null == response) {
        exceptionCallback(Exception("请求超时"), request)
        return
    }
    val result = response.body()
    // An error status and a null body both end in the same generic failure below.
    if (null != result && response.isSuccessful) {
        // The judgeCode pair and resultKey tell the checker how to judge the body, and the raw
        // body also goes to the callback for its parse-failure log.
        ResultChecker.checkWithAny(
            result,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            ParseResultCallback(request, result),
            request.mFailure
        )
    } else {
        exceptionCallback(Exception("请求失败"), request)
    }
}

private fun exceptionCallback(exception: Exception, request: NetworkRequest<String>) {
    val time = (System.currentTimeMillis() - request.createTime) / 1000.toFloat()
    LogUtils.httpDebug(request.url, "msg: ${exception.message}, " +
            "耗费时间：${time}s", exception.stackTraceToString())
    request.mFailure("-1", exception.message.orEmpty())
}

private suspend fun sendRequest(request: NetworkRequest<String>): Response<String> {
    RetrofitManager.getInstance().getService(BaseService::class.java).run {
        // Null header and parameter values are dropped before the call.
        val headers = request.headers.filterValues { it != null }
        val params = request.params.filterValues { it != null }
        return when (request.method) {
            NetworkRequest.Method.GET -> get(request.url, headers, params)
            NetworkRequest.Method.POST -> post(request.url, headers, params)
            // A non-blank json string is sent as the body; otherwise the filtered parameter map is
            // passed to postJson instead.
            NetworkRequest.Method.POST_JSON -> if (request.json.isNotBlank()) {
                postJson(request.url, headers, request.json)
            } else {
                postJson(request.url, headers, params)
            }
        }
    }
}
