/*
 * Sends a NetworkRequest<String> through the Retrofit BaseService, choosing a GET, form POST or
 * JSON POST from the request's method, and limits the call by a timeout unless the timeout is -1.
 * Timeouts, missing bodies and unsuccessful statuses all go through
 * WearAchievementExceptionHandler to the failure callback. Otherwise the body goes to
 * ResultChecker, which hands the extracted value either to WearAchievementResultCallback or to the
 * failure callback.
 */
package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response
import kotlin.coroutines.coroutineContext

suspend fun sendWearAchievementRequest(request: NetworkRequest<String>) {
    // a timeout of -1 means the request runs without a time limit
    val response: Response<String>? = if (request.timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            NetworkRequest.Method.GET -> {
                service.get(
                    request.url, request.headers.filterValues { it != null },
                    request.params.filterValues { it != null })
            }

            NetworkRequest.Method.POST -> {
                service.post(
                    request.url, request.headers.filterValues { it != null },
                    request.params.filterValues { it != null })
            }

            NetworkRequest.Method.POST_JSON -> {
                // A non-blank JSON string is sent as the body; otherwise the params map is sent
                // through the other postJson overload.
                if (request.json.isNotBlank()) {
                    service.postJson(
                        request.url, request.headers.filterValues { it != null },
                        request.json)
                } else {
                    service.postJson(
                        request.url, request.headers.filterValues { it != null },
                        request.params.filterValues { it != null })
                }
            }
        }
    } else {
        // withTimeoutOrNull cancels the call and yields null once request.timeout milliseconds
        // pass.
        withTimeoutOrNull(request.timeout) {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {
                NetworkRequest.Method.GET -> {
                    service.get(
                        request.url, request.headers.filterValues { it != null },
                        request.params.filterValues { it != null })
                }

                NetworkRequest.Method.POST -> {
                    service.post(
                        request.url, request.headers.filterValues { it != null },
                        request.params.filterValues { it != null })
                }

                NetworkRequest.Method.POST_JSON -> {
                    if (request.json.isNotBlank()) {
                        service.postJson(
                            request.url, request.headers.filterValues { it != null },
                            request.json)
                    } else {
                        service.postJson(
                            request.url, request.headers.filterValues { it != null },
                            request.params.filterValues { it != null })
                    }
                }
            }
        }
    }

    // A null response is treated as a timeout; the handler is called directly with the current
    // context rather than installed in it.
    if (response == null) {
        WearAchievementExceptionHandler(request).handleException(
            coroutineContext, Exception("请求超时")
        )
        return
    }

    val result = response.body()
    // Both a non-2xx status and an empty body end in the same generic failure.
    if (result == null || !response.isSuccessful) {
        WearAchievementExceptionHandler(request).handleException(
            coroutineContext, Exception("请求失败")
        )
        return
    }

    // The result is checked against the judgeCode pair and resultKey; the callback also keeps the
    // raw body so that parse failures can log it.
    ResultChecker.checkWithAny(
        result, request.judgeCode.first, request.judgeCode.second,
        request.resultKey, WearAchievementResultCallback(request, result), request.mFailure)
}
