/*
 * Sends a NetworkRequest through the Retrofit BaseService as a suspend call and routes the outcome
 * to the request's mSuccess or mFailure callbacks. The method field selects get, post or postJson.
 * A timeout of -1 runs without a limit, and any other value wraps the same call in
 * withTimeoutOrNull. A 2xx response with a body goes to ResultChecker with the judge code and
 * result key. Timeouts and failed or empty responses both log the seconds elapsed since createTime
 * and report code -1.
 */
package com.youdao.square.go.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 协程请求方法
 */
suspend fun sendRequest(request: NetworkRequest<String>) {
    val response = if (request.timeout == -1L) {
        with(RetrofitManager.getInstance().getService(BaseService::class.java)) {
            when (request.method) {
                // Null-valued entries are filtered out first, so the later !! cannot throw.
                NetworkRequest.Method.GET -> get(
                    request.url,
                    request.headers.filterValues { it != null }.mapValues { it.value!! },
                    request.params.filterValues { it != null }.mapValues { it.value!! }
                )

                NetworkRequest.Method.POST -> post(
                    request.url,
                    request.headers.filterValues { it != null }.mapValues { it.value!! },
                    request.params.filterValues { it != null }.mapValues { it.value!! }
                )

                /**
                 * 优先 json 请求
                 */
                NetworkRequest.Method.POST_JSON -> {
                    // A non-blank json string wins; otherwise params go through the map overload,
                    // so a whitespace-only json counts as absent.
                    if (request.json.isNotBlank()) {
                        postJson(
                            request.url,
                            request.headers.filterValues { it != null }.mapValues { it.value!! },
                            request.json
                        )
                    } else {
                        postJson(
                            request.url,
                            request.headers.filterValues { it != null }.mapValues { it.value!! },
                            request.params.filterValues { it != null }.mapValues { it.value!! }
                        )
                    }
                }
            }

        }
    } else {
        // The timeout is in milliseconds. For example, 5000 cancels the call after five seconds
        // and yields null.
        withTimeoutOrNull(request.timeout) {
            with(RetrofitManager.getInstance().getService(BaseService::class.java)) {
                when (request.method) {
                    NetworkRequest.Method.GET -> get(
                        request.url,
                        request.headers.filterValues { it != null }.mapValues { it.value!! },
                        request.params.filterValues { it != null }.mapValues { it.value!! }
                    )

                    NetworkRequest.Method.POST -> post(
                        request.url,
                        request.headers.filterValues { it != null }.mapValues { it.value!! },
                        request.params.filterValues { it != null }.mapValues { it.value!! }
                    )

                    NetworkRequest.Method.POST_JSON -> {
                        if (request.json.isNotBlank()) {
                            postJson(
                                request.url,
                                request.headers.filterValues { it != null }.mapValues { it.value!! },
                                request.json
                            )
                        } else {
                            postJson(
                                request.url,
                                request.headers.filterValues { it != null }.mapValues { it.value!! },
                                request.params.filterValues { it != null }.mapValues { it.value!! }
                            )
                        }
                    }
                }
            }
        }?: kotlin.run {
            val exception = Exception("请求超时")
            with(exception) {
                // Measured from request creation, not from this call, so 2500 ms since createTime
                // logs 2.5s.
                val seconds = (System.currentTimeMillis() - request.createTime) / 1000f
                LogUtils.httpDebug(request.url, "msg: $message, 耗费时间：${seconds}s", stackTraceToString())
                request.mFailure("-1", "请求超时")
                // Leaves sendRequest so a timeout is reported once and the response check below
                // never runs.
                return
            }
        }
    }
    // isSuccessful means a 2xx status. A missing body or any other status falls to the 请求失败
    // branch.
    if (response != null && response.body() != null && response.isSuccessful) {
        // The cast throws ClassCastException if judgeCode.first is not a String. mFailure is
        // handed on as ResultChecker's failure callback.
        ResultChecker.checkWithAny(response.body()!!, request.judgeCode.first as String, request.judgeCode.second, request.resultKey, { str ->
            if (String::class.java.name == "java.lang.String") {
                request.mSuccess(str)
            } else {
                YJson.getObj(str, String::class.java)?.let {
                    //解析成功
                    request.mSuccess(it)
                } ?: kotlin.run {
                    // Logs the full body against the string that YJson returned null for.
                    LogUtils.httpDebug(
                        request.url,
                        response.body()!!,
                        str
                    )
                    //解析失败
                    request.mFailure("-1", "json解析失败")
                }
            }
        }, request.mFailure)
    } else {
        // The Exception is never thrown. It only supplies the message and stack trace for the log.
        with(Exception("请求失败")) {
            val seconds = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: $message, 耗费时间：${seconds}s", stackTraceToString())
            request.mFailure("-1", "请求失败")
        }
    }
}
