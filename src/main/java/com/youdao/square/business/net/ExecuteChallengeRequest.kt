/*
 * Sends a start-challenge request through the shared Retrofit service and routes the outcome to
 * the request's callbacks. executeChallengeRequest may bound the send with a timeout, then passes
 * a successful body to ResultChecker along with a StartChallengeJsonParser, which parses it and
 * calls the success callback. Timeouts, empty bodies and non-2xx responses are logged and reported
 * as failures with code "-1".
 */
package com.youdao.square.business.net

import com.youdao.square.business.model.task.StartChallengeModel
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * Drops null-valued entries so the maps fit the service's non-null parameter types; the unchecked
 * cast holds because no null values remain.
 */
@Suppress("UNCHECKED_CAST")
private fun <K, V> Map<K, V?>.withoutNullValues(): Map<K, V> = filterValues { it != null } as Map<K, V>

/**
 * Picks the service call from request.method, sending headers and params with null values removed.
 */
private suspend fun sendChallengeRequest(request: NetworkRequest<StartChallengeModel>): Response<String> {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    return when (request.method) {
        NetworkRequest.Method.GET -> service.get(
            request.url,
            request.headers.withoutNullValues(),
            request.params.withoutNullValues()
        )
        NetworkRequest.Method.POST -> service.post(
            request.url,
            request.headers.withoutNullValues(),
            request.params.withoutNullValues()
        )
        NetworkRequest.Method.POST_JSON -> if (request.json.isNotBlank()) {
            service.postJson(request.url, request.headers.withoutNullValues(), request.json)
        } else {
            // No JSON body given: send the params instead
            service.postJson(
                request.url,
                request.headers.withoutNullValues(),
                request.params.withoutNullValues()
            )
        }
    }
}

suspend fun executeChallengeRequest(request: NetworkRequest<StartChallengeModel>) {
    // A timeout of -1 means the request is not time-limited
    val res = if (request.timeout == -1L) {
        sendChallengeRequest(request)
    } else {
        withTimeoutOrNull(request.timeout) {
            sendChallengeRequest(request)
        }
    }
    // res is null only when withTimeoutOrNull ran out of time, since sendChallengeRequest itself
    // returns a non-null Response.
    if (res == null) {
        val exception = Exception("请求超时")
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s",
            exception.stackTraceToString()
        )
        request.mFailure.invoke("-1", "请求超时")
        return
    }
    val result = res.body()
    // A body alone is not enough, because the status must also be 2xx before ResultChecker gets
    // the body, the judgeCode pair, resultKey, the parser and the failure callback.
    if (result != null && res.isSuccessful) {
        ResultChecker.checkWithAny(
            result,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            StartChallengeJsonParser(request, result),
            request.mFailure
        )
    } else {
        val exception = Exception("请求失败")
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s",
            exception.stackTraceToString()
        )

        request.mFailure.invoke("-1", "请求失败")
    }
}
