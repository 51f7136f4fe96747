/*
 * Sends one NetworkRequest through Retrofit's BaseService, with or without a time limit, and
 * routes the outcome to the request's callbacks. A null response means timeout. A missing body or
 * failed status is logged as a failure. Otherwise the body goes to ResultChecker together with a
 * ResultHandler and mFailure.
 */
package com.youdao.square.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * Must run in a coroutine; exceptions thrown by the service calls are not caught here and
 * propagate out of this function.
 */
suspend fun sendRequest(request: NetworkRequest<String>) {
    // A timeout of -1 means the request runs without a time limit
    val result: Response<String>? = if (request.timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            // Null header and parameter values are dropped before every call, so the service only
            // receives non-null entries.
            NetworkRequest.Method.GET -> service.get(
                request.url, request.headers.filterValues { it != null },
                request.params.filterValues { it != null },
            )
            NetworkRequest.Method.POST -> service.post(
                request.url, request.headers.filterValues { it != null },
                request.params.filterValues { it != null }
            )
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string is sent as the body; otherwise the non-null params go
                // through postJson instead.
                if (request.json.isNotBlank())
                    service.postJson(
                        request.url, request.headers.filterValues { it != null },
                        request.json
                    )
                else
                    service.postJson(
                        request.url, request.headers.filterValues { it != null },
                        request.params.filterValues { it != null }
                    )
            }
        }
    } else {
        // Cancels the call after request.timeout milliseconds and yields null instead of throwing;
        // with 5000, a call still running at 5 s becomes null.
        withTimeoutOrNull(request.timeout) {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {
                NetworkRequest.Method.GET -> service.get(
                    request.url, request.headers.filterValues { it != null },
                    request.params.filterValues { it != null },
                )
                NetworkRequest.Method.POST -> service.post(
                    request.url, request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )
                NetworkRequest.Method.POST_JSON -> {
                    if (request.json.isNotBlank())
                        service.postJson(
                            request.url, request.headers.filterValues { it != null },
                            request.json
                        )
                    else
                        service.postJson(
                            request.url, request.headers.filterValues { it != null },
                            request.params.filterValues { it != null }
                        )
                }
            }
        }
    }
    // Null is treated as a timeout: it is logged with the elapsed seconds since createTime, and
    // the function stops.
    if (result == null) {
        val exception = Exception("请求超时")
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${time}s",
            exception.stackTraceToString()
        )
        request.mFailure("-1", "请求超时")
        return
    }
    val body = result.body()
    // An empty body and an HTTP status outside 200–299 both count as failure, so ResultChecker
    // never sees such a response.
    if (body == null || !result.isSuccessful) {
        val exception = Exception("请求失败")
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${time}s",
            exception.stackTraceToString()
        )
        request.mFailure("-1", "请求失败")
        return
    }
    // The two halves of judgeCode and the resultKey go to ResultChecker with the body;
    // ResultHandler also gets the body for its debug log.
    ResultChecker.checkWithAny(
        body,
        request.judgeCode.first,
        request.judgeCode.second,
        request.resultKey,
        ResultHandler(request, body),
        request.mFailure
    )
}
