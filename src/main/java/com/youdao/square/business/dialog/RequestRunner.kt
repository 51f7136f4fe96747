/*
 * Sends one NetworkRequest through the shared BaseService and routes the outcome to the request's
 * callbacks. The service call is picked by method (GET, POST, POST_JSON) and is optionally wrapped
 * in a coroutine timeout. A null response is reported as a timeout, and a missing body or
 * unsuccessful status as a failure. Otherwise the body goes to ResultChecker, with
 * StringResultHandler as the success path.
 */
package com.youdao.square.business.dialog

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

suspend fun CoroutineScope.runRequest(request: NetworkRequest<String>) {
    // A timeout of -1 means no limit; any other value goes to withTimeoutOrNull as milliseconds.
    val response = if (request.timeout == -1L) {
        // 不开启超时
        RetrofitManager.getInstance().getService(BaseService::class.java).run {
            when (request.method) {
                NetworkRequest.Method.GET -> {
                    val url = request.url
                    // Entries with null values are dropped from headers and params, so only
                    // present values are sent.
                    val headers = request.headers.filterValues { it != null }
                    val params = request.params.filterValues { it != null }
                    this.get(url, headers, params)
                }
                NetworkRequest.Method.POST -> {
                    val url = request.url
                    val headers = request.headers.filterValues { it != null }
                    val params = request.params.filterValues { it != null }
                    this.post(url, headers, params)
                }

                NetworkRequest.Method.POST_JSON -> {
                    // A non-blank json string wins and is posted as the body; when it is blank,
                    // params is posted instead, so the two are never sent together.
                    if (request.json.isNotBlank()) {
                        val url = request.url
                        val headers = request.headers.filterValues { it != null }
                        val json = request.json
                        this.postJson(url, headers, json)
                    } else {
                        val url = request.url
                        val headers = request.headers.filterValues { it != null }
                        val params = request.params.filterValues { it != null }
                        this.postJson(url, headers, params)
                    }
                }
            }
        }
    } else {
        // withTimeoutOrNull cancels the call and yields null when the limit passes, and a timeout
        // of 0 or below yields null at once; either way it is reported as a timeout.
        withTimeoutOrNull(request.timeout) {
            RetrofitManager.getInstance().getService(BaseService::class.java).run {
                when (request.method) {
                    NetworkRequest.Method.GET -> {
                        val url = request.url
                        val headers = request.headers.filterValues { it != null }
                        val params = request.params.filterValues { it != null }
                        this.get(url, headers, params)
                    }
                    NetworkRequest.Method.POST -> {
                        val url = request.url
                        val headers = request.headers.filterValues { it != null }
                        val params = request.params.filterValues { it != null }
                        this.post(url, headers, params)
                    }

                    NetworkRequest.Method.POST_JSON -> {
                        if (request.json.isNotBlank()) {
                            val url = request.url
                            val headers = request.headers.filterValues { it != null }
                            val json = request.json
                            this.postJson(url, headers, json)
                        } else {
                            val url = request.url
                            val headers = request.headers.filterValues { it != null }
                            val params = request.params.filterValues { it != null }
                            this.postJson(url, headers, params)
                        }
                    }
                }
            }
        }
    }

    if (response == null) {
        val e = Exception("请求超时")
        // Elapsed time is milliseconds since createTime divided by 1000, so 2500 ms logs as 2.5s.
        // The stack trace is of this local exception.
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000.0F}s", e.stackTraceToString())
        request.mFailure.invoke("-1", "请求超时")
        return
    }

    val body = response.body()
    // A successful status with no body still lands in the failure branch.
    if (body != null && response.isSuccessful) {
        // ResultChecker gets judgeCode's two values and resultKey, with StringResultHandler for
        // success and mFailure for failure.
        ResultChecker.checkWithAny(
            body,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            StringResultHandler(request, body),
            request.mFailure
        )
    } else {
        val e = Exception("请求失败")
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000.0F}s", e.stackTraceToString())
        request.mFailure.invoke("-1", "请求失败")
    }
}
