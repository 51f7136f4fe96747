/*
 * Sends a NetworkRequest through the shared Retrofit BaseService and routes the outcome to the
 * request's callbacks. The call is picked by method (GET, form POST or JSON POST) and may be
 * wrapped in a timeout. A timeout, a non-2xx status or a null body each log the elapsed time and
 * report failure with code "-1". A usable body goes to ResultChecker with HttpResultParser as its
 * success path, so code checks and value handling happen there. Exceptions thrown by the service
 * call are not caught in this function and propagate to the coroutine.
 */
package com.youdao.square.go.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

suspend fun CoroutineScope.executeRequest(request: NetworkRequest<String>) {
    // -1 skips the timeout wrapper; any other value, e.g. 5000, is passed to withTimeoutOrNull as
    // milliseconds.
    val response = if (request.timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            NetworkRequest.Method.GET -> {
                // Headers and params with null values are dropped before every call, in all
                // branches.
                service.get(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )
            }
            NetworkRequest.Method.POST -> {
                service.post(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string is sent as is; otherwise the postJson overload that
                // takes the filtered params is used.
                if (request.json.isNotBlank()) {
                    service.postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.json
                    )
                } else {
                    service.postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null }
                    )
                }
            }
        }
    } else {
        // 请求超时控制
        withTimeoutOrNull(request.timeout) {
            // Same dispatch as the branch above, placed inside the timeout block so the whole
            // service call is cancelled once the limit passes.
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {
                NetworkRequest.Method.GET -> {
                    service.get(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null }
                    )
                }
                NetworkRequest.Method.POST -> {
                    service.post(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null }
                    )
                }
                NetworkRequest.Method.POST_JSON -> {
                    if (request.json.isNotBlank()) {
                        service.postJson(
                            request.url,
                            request.headers.filterValues { it != null },
                            request.json
                        )
                    } else {
                        service.postJson(
                            request.url,
                            request.headers.filterValues { it != null },
                            request.params.filterValues { it != null }
                        )
                    }
                }
            }
        }
    }
    // withTimeoutOrNull returns null when the limit is reached, so null is reported as a timeout;
    // the Exception exists only to give the log a stack trace.
    if (response == null) {
        Exception("请求超时").let {
            // Elapsed seconds, e.g. a request created 1200 ms ago gives 1.2.
            val timeCost = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(
                request.url,
                "msg: ${it.message}, 耗费时间：${timeCost}s",
                it.stackTraceToString()
            )
            request.mFailure.invoke("-1", "请求超时")
        }
        return
    }
    val result = response.body()
    // Requires both a body and a 2xx status; anything else takes the generic failure path below.
    if (result != null && response.isSuccessful) {
        // Passes the whole body, the expected code pair and resultKey; the parser also keeps the
        // body so it can log it if parsing fails.
        ResultChecker.checkWithAny(
            result,
            request.judgeCode.first as String,
            request.judgeCode.second,
            request.resultKey,
            HttpResultParser(request, result),
            request.mFailure
        )
    } else {
        // Same logging and "-1" failure as the timeout case, with a different message.
        Exception("请求失败").let {
            val timeCost = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(
                request.url,
                "msg: ${it.message}, 耗费时间：${timeCost}s",
                it.stackTraceToString()
            )
            request.mFailure.invoke("-1", "请求失败")
        }
    }
}
