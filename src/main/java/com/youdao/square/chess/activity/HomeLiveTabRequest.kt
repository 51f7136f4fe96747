/*
 * Sends one HTTP request described by a NetworkRequest and routes the outcome to its callbacks.
 * With a time limit, the response comes from the get-response closure, run under
 * withTimeoutOrNull. Without one, the Retrofit BaseService call is chosen by request method. A
 * null response is logged and reported as a timeout, and a failed or empty response as a request
 * failure. A good body goes to ResultChecker with the parse closure.
 */
package com.youdao.square.chess.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.chess.model.HomeCourseStatus
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

suspend fun homeLiveTabRequest(request: NetworkRequest<HomeCourseStatus>) {
    // A timeout of -1 means the request is sent without a time limit
    val response = if (request.timeout != -1L) {
        // withTimeoutOrNull treats request.timeout as milliseconds and yields null when it runs
        // out, so zero or any negative value other than -1 times out at once.
        withTimeoutOrNull(request.timeout) { ChessHomeActivityInitHomeLiveTabGetResponseClosure(request).invoke(this) }
    } else {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        // Header and param entries with null values are dropped before every call.
        when (request.method) {
            NetworkRequest.Method.GET -> service.get(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null })
            NetworkRequest.Method.POST -> service.post(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null }
            )
            NetworkRequest.Method.POST_JSON -> {
                // A blank json string falls back to sending params; otherwise the json text is
                // sent in their place.
                if (request.json.isBlank()) {
                    service.postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null })
                } else {
                    service.postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.json,
                    )
                }
            }
        }
    }
    if (response == null) {
        val throwable = Exception("请求超时")
        // Seconds since the request was created, e.g. 2500 ms gives 2.5.
        val spendTime = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${throwable.message}, 耗费时间：${spendTime}s", throwable.stackTraceToString())
        request.mFailure("-1", "请求超时")
        return
    }
    val body = response.body()
    // Both a non-null body and a 2xx status are required; either one missing leads to the failure
    // branch.
    if (body != null && response.isSuccessful) {
        ResultChecker.checkWithAny(body, request.judgeCode.first, request.judgeCode.second, request.resultKey, ChessHomeActivityInitHomeLiveTabParseResultClosure(request, body), request.mFailure)
    } else {
        val throwable = Exception("请求失败")
        val spendTime = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${throwable.message}, 耗费时间：${spendTime}s", throwable.stackTraceToString())
        request.mFailure("-1", "请求失败")
    }
}
