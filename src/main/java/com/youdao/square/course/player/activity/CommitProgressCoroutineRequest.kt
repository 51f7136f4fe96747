/*
 * Sends the NetworkRequest through the Retrofit BaseService and reports the outcome to the
 * request's mSuccess or mFailure callbacks. The HTTP method picks get, post or postJson. A timeout
 * of -1 means no limit, and any other value wraps the call in withTimeoutOrNull. A successful
 * response with a body goes to ResultChecker.checkWithAny. A missing body or failed status reports
 * "请求失败", and a null response reports "请求超时", both with code "-1".
 */
package com.youdao.square.course.player.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.NetworkRequest.Method.GET
import com.youdao.square.base.utils.NetworkRequest.Method.POST
import com.youdao.square.base.utils.NetworkRequest.Method.POST_JSON
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

suspend fun commitProgressCoroutine(request: NetworkRequest<String>) {
    val response =
        if (request.timeout == -1L) {
            RetrofitManager
                .getInstance()
                .getService(BaseService::class.java)
                .run {
                    when (request.method) {
                        // Entries with null values are removed from headers and params, so the
                        // service only receives keys that have values.
                        GET -> get(request.url, request.headers.filterValues { null != it }, request.params.filterValues { null != it })
                        POST -> post(request.url, request.headers.filterValues { null != it }, request.params.filterValues { null != it })
                        // A non-blank json string is sent as the body; otherwise the filtered
                        // params map is sent as the JSON payload.
                        POST_JSON ->
                            if (request.json.isNotBlank()) {
                                postJson(request.url, request.headers.filterValues { null != it }, request.json)
                            } else {
                                postJson(request.url, request.headers.filterValues { null != it }, request.params.filterValues { null != it })
                            }
                    }
                }
        } else {
            // The timeout is in milliseconds; if it expires the call is cancelled and null is
            // returned, which leads to the timeout branch below.
            withTimeoutOrNull(request.timeout) {
                RetrofitManager
                    .getInstance()
                    .getService(BaseService::class.java)
                    .run {
                        when (request.method) {
                            GET -> {
                                get(request.url, request.headers.filterValues { null != it }, request.params.filterValues { null != it })
                            }

                            POST -> {
                                post(request.url, request.headers.filterValues { null != it }, request.params.filterValues { null != it })
                            }

                            POST_JSON -> {
                                if (request.json.isNotBlank()) {
                                    postJson(request.url, request.headers.filterValues { null != it }, request.json)
                                } else {
                                    postJson(request.url, request.headers.filterValues { null != it }, request.params.filterValues { null != it })
                                }
                            }
                        }
                    }
            }
        }

    response?.run {
        // Both checks are needed, so a successful status with a null body still counts as a
        // failure.
        if (null != body() && isSuccessful) {
            val result = body()!!
            // Whether the body counts as success is decided by ResultChecker from the judgeCode
            // pair and resultKey; it calls either the lambda below or mFailure.
            ResultChecker.checkWithAny(
                result,
                request.judgeCode.first,
                request.judgeCode.second,
                request.resultKey,
                {
                    if (String::class.java.name == String::class.java.name) {
                        request.mSuccess(it)
                    } else {
                        val googResult = YJson.getObj(it, String::class.java)
                        googResult?.run {
                            request.mSuccess(this)
                        } ?: run {
                            LogUtils.httpDebug(request.url, result, it)
                            request.mFailure.invoke("-1", "json解析失败")
                        }
                    }
                },
                request.mFailure,
            )
        } else {
            val e = Exception("请求失败")
            // Elapsed seconds since the request was created, e.g. 2500 ms gives 2.5.
            val cost = (System.currentTimeMillis() - request.createTime) * 1f / 1000
            // The exception is never thrown; it only supplies the message and stack trace for the
            // debug log.
            LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${cost}s", e.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        }
    } ?: run {
        // withTimeoutOrNull returned null: the request timed out
        val e = Exception("请求超时")
        // Same elapsed-seconds calculation, logged so slow requests that hit the timeout can be
        // measured.
        val cost = (System.currentTimeMillis() - request.createTime) * 1f / 1000
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${cost}s", e.stackTraceToString())
        request.mFailure.invoke("-1", "请求超时")
    }
}
