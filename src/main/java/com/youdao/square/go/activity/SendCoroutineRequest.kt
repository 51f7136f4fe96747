/*
 * Sends a NetworkRequest<String> from a coroutine through the Retrofit BaseService and routes the
 * outcome to the request's callbacks. A timeout of -1 calls post, JSON post or get directly,
 * chosen by method. Any other timeout runs fetchResponse under withTimeoutOrNull. A null response
 * counts as a timeout and an empty or unsuccessful body as a failure; both are logged with the
 * elapsed seconds and reported with code -1. Otherwise ResultChecker.checkWithAny validates the
 * body and passes it to resultHandler.
 */
package com.youdao.square.go.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.go.activity.gomoku.resultHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * Desc:协程请求
 */
suspend fun CoroutineScope.sendCoroutineRequest(coroutineRequest: NetworkRequest<String>) {
    // -1 means no timeout: call the service directly
    val response = if (-1L == coroutineRequest.timeout) {
        coroutineRequest.run {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (method) {
                NetworkRequest.Method.POST -> {
                    // Null header and param values are dropped before the maps are cast to
                    // non-null String maps.
                    service.post(
                        url,
                        headers.filterValues { it != null } as Map<String, String>,
                        params.filterValues { it != null } as Map<String, String>
                    )
                }
                NetworkRequest.Method.POST_JSON -> {
                    // A blank json string sends the params instead of a raw JSON body.
                    if (json.isBlank()) {
                        service.postJson(
                            url,
                            headers.filterValues { it != null } as Map<String, String>,
                            params.filterValues { it != null } as Map<String, String>
                        )
                    } else {
                        service.postJson(
                            url, headers.filterValues { it != null } as Map<String, String>, json
                        )
                    }
                }
                NetworkRequest.Method.GET -> {
                    service.get(
                        url,
                        headers.filterValues { it != null } as Map<String, String>,
                        params.filterValues { it != null } as Map<String, String>
                    )
                }
            }
        }
    } else {
        // withTimeoutOrNull yields null once the timeout in milliseconds elapses; for example,
        // 5000 cancels fetchResponse after five seconds.
        withTimeoutOrNull(coroutineRequest.timeout) {
            fetchResponse(coroutineRequest)
        }
    }
    // A null response is reported as a timeout, not as a generic failure, and nothing further
    // runs.
    if (response == null) {
        coroutineRequest.run {
            val e = Exception("请求超时")
            val s = (System.currentTimeMillis() - createTime).toFloat() / 1000
            LogUtils.httpDebug(url, "msg: " + e.message + ", 耗费时间：" + s + "s", e.stackTraceToString())
            mFailure("-1", "请求超时")
        }
        return
    }

    coroutineRequest.run {
        val body = response.body()
        // A null body and a non-2xx status are both treated as a failed request.
        if (body == null || !response.isSuccessful) {
            val e = Exception("请求失败")
            val s = (System.currentTimeMillis() - createTime).toFloat() / 1000
            LogUtils.httpDebug(url, "msg: " + e.message + ", 耗费时间：" + s + "s", e.stackTraceToString())
            mFailure("-1", "请求失败")
            return
        }
        // judgeCode.first must be a String for this cast to succeed. On success, resultHandler
        // receives the checked data together with the raw body.
        ResultChecker.checkWithAny(
            body, judgeCode.first as String, judgeCode.second, resultKey,
            resultHandler(this, body),
            mFailure
        )
    }
}
