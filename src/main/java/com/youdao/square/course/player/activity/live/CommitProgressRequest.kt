/*
 * Sends a NetworkRequest through the Retrofit BaseService and routes the outcome to the request's
 * callbacks. The method picks the service call, and an optional timeout wraps it. The response
 * then takes one of three paths: timeout, HTTP failure or empty body, or a body handed to
 * ResultChecker with CommitProgressParseCallback as the success path. Exceptions from the call are
 * not caught here.
 */
package com.youdao.square.course.player.activity.live

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull

/**
 * This must run inside a coroutine. Both branches make the same call, and only the second is
 * bounded by request.timeout in milliseconds.
 */
private suspend fun commitProgressRequest(request: NetworkRequest<String>) {
    // A timeout of -1 means the request runs without a time limit
    val s = if (request.timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            NetworkRequest.Method.GET -> {
                // Header and param entries with null values are dropped before the maps reach the
                // service.
                service.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            }
            NetworkRequest.Method.POST -> {
                service.post(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            }
            NetworkRequest.Method.POST_JSON -> {
                // POST_JSON sends the raw json string when it has non-whitespace text; otherwise
                // it sends the params map.
                if (request.json.isNotBlank()) {
                    service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
                } else {
                    service.postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                }
            }
        }
    } else {
        // withTimeoutOrNull cancels the call and yields null once the limit passes; for example, a
        // timeout of 5000 gives up after five seconds.
        withTimeoutOrNull(request.timeout) {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {
                NetworkRequest.Method.GET -> {
                    service.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                }
                NetworkRequest.Method.POST -> {
                    service.post(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                }
                NetworkRequest.Method.POST_JSON -> {
                    if (request.json.isNotBlank()) {
                        service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
                    } else {
                        service.postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                    }
                }
            }
        }
    }

    // Only the timeout branch can produce a null here.
    if (s == null) {
        // This exception is built only to log a message and stack trace; it is never thrown.
        val e = Exception("请求超时")
        val cost = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${e.message}, 耗费时间：${cost}s",
            e.stackTraceToString()
        )
        request.mFailure.invoke("-1", "请求超时")

    } else if (s.body() == null || !s.isSuccessful) {
        val e = Exception("请求失败")
        val cost = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${e.message}, 耗费时间：${cost}s",
            e.stackTraceToString()
        )
        request.mFailure.invoke("-1", "请求失败")

    } else {
        // ResultChecker receives the body, the expected code from judgeCode and resultKey, along
        // with the request's own failure callback.
        ResultChecker.checkWithAny(s.body() as String, request.judgeCode.first as String, request.judgeCode.second, request.resultKey,
            CommitProgressParseCallback(request, s.body() as String),
            request.mFailure
        )
    }
}
