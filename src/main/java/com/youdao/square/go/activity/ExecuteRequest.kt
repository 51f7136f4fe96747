/*
 * Sends one NetworkRequest through the Retrofit BaseService and reports the outcome through the
 * request's callbacks. The HTTP method picks the service call, which may be wrapped in a coroutine
 * timeout. A null response is reported as a timeout, and a non-2xx status or null body as a
 * failure. A usable body goes to ResultChecker along with a ParseResultLambda that delivers the
 * success value.
 */
package com.youdao.square.go.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

private suspend fun executeRequest(request: NetworkRequest<String>) {
    // A timeout of -1 means the request runs without a time limit
    val response: Response<String>? = if (request.timeout == -1L) {
        // The service is looked up on every call, and the dispatch below matches the timed branch.
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            // Entries with null values are dropped from headers and params before they reach the
            // service.
            NetworkRequest.Method.GET -> service.get(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null }
            )

            NetworkRequest.Method.POST -> service.post(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null }
            )

            // A non-blank JSON string is sent as the raw body; an empty or whitespace-only one
            // falls back to sending the params map.
            NetworkRequest.Method.POST_JSON -> if (request.json.isNotBlank()) {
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
    } else {
        // The timeout is in milliseconds and covers both the service lookup and the call; on
        // expiry withTimeoutOrNull yields null instead of throwing.
        withTimeoutOrNull(request.timeout) {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {
                NetworkRequest.Method.GET -> service.get(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )

                NetworkRequest.Method.POST -> service.post(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )

                NetworkRequest.Method.POST_JSON -> if (request.json.isNotBlank()) {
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
    // A null response is reported as a timeout with code "-1", and nothing further runs.
    if (response == null) {
        val e = Exception("请求超时")
        // Elapsed seconds since the request was created: for example, 2500 ms gives 2.5.
        val time = (System.currentTimeMillis() - request.createTime) / 1000F
        LogUtils.httpDebug(request.url, "msg: ${e?.message}, 耗费时间：${time}s", e.stackTraceToString())
        request.mFailure("-1", "请求超时")
        return
    }
    val body = response.body()
    // Retrofit's isSuccessful means a 2xx status, and both it and a non-null body are required
    // before the business result is checked.
    if (body != null && response.isSuccessful) {
        // The judge code pair and result key come from the request; the raw body is also given to
        // the lambda for its failure log.
        ResultChecker.checkWithAny(body, request.judgeCode.first, request.judgeCode.second, request.resultKey,
            ParseResultLambda(request, body),
            request.mFailure
        )
    } else {
        val e = Exception("请求失败")
        val time = (System.currentTimeMillis() - request.createTime) / 1000F
        LogUtils.httpDebug(request.url, "msg: ${e?.message}, 耗费时间：${time}s", e.stackTraceToString())
        // This uses the same "-1" code as a timeout, so callers can tell the two apart only by the
        // message.
        request.mFailure("-1", "请求失败")
    }
}
