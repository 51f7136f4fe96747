/*
 * Sends one NetworkRequest of AchievementDetailModel through the Retrofit BaseService and routes
 * the outcome to the request's callbacks. The HTTP verb and payload come from request.method. A
 * timeout of -1 waits without limit; any other value wraps the call in withTimeoutOrNull, so a
 * timeout shows up as a null response. A null response, an unsuccessful status or a null body each
 * log and report "-1". Otherwise ResultChecker gets the body, with ResultParseCallback as the
 * success callback.
 */
package com.youdao.square.business.dialog

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.AchievementDetailModel
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun performRequest(request: NetworkRequest<AchievementDetailModel>) {
    val response = when (request.timeout) {
        // -1 means the request runs without a timeout
        -1L -> RetrofitManager.getInstance().getService(BaseService::class.java).let {
            when (request.method) {
                // Null-valued headers and params are filtered out before the cast, because the
                // service methods take Map<String, String>.
                NetworkRequest.Method.GET -> it.get(
                    request.url,
                    request.headers.filterValues { it != null } as Map<String, String>,
                    request.params.filterValues { it != null } as Map<String, String>
                )

                NetworkRequest.Method.POST -> it.post(
                    request.url,
                    request.headers.filterValues { it != null } as Map<String, String>,
                    request.params.filterValues { it != null } as Map<String, String>
                )

                // A non-blank json string is sent as the body; otherwise the params map is posted,
                // e.g. json = "  " falls through to params.
                NetworkRequest.Method.POST_JSON ->
                    if (request.json.isNotBlank()) {
                        it.postJson(
                            request.url,
                            request.headers.filterValues { it != null } as Map<String, String>,
                            request.json
                        )
                    } else {
                        it.postJson(
                            request.url,
                            request.headers.filterValues { it != null } as Map<String, String>,
                            request.params.filterValues { it != null } as Map<String, String>
                        )
                    }
            }
        }

        else -> withTimeoutOrNull(request.timeout) {
            // Same dispatch as the no-timeout branch; withTimeoutOrNull cancels the call and
            // yields null once request.timeout milliseconds pass, e.g. 5000 allows five seconds.
            return@withTimeoutOrNull RetrofitManager.getInstance().getService(BaseService::class.java).let {
                when (request.method) {
                    NetworkRequest.Method.GET -> it.get(
                        request.url,
                        request.headers.filterValues { it != null } as Map<String, String>,
                        request.params.filterValues { it != null } as Map<String, String>
                    )

                    NetworkRequest.Method.POST -> it.post(
                        request.url,
                        request.headers.filterValues { it != null } as Map<String, String>,
                        request.params.filterValues { it != null } as Map<String, String>
                    )

                    NetworkRequest.Method.POST_JSON ->
                        if (request.json.isNotBlank()) {
                            it.postJson(
                                request.url,
                                request.headers.filterValues { it != null } as Map<String, String>,
                                request.json
                            )
                        } else {
                            it.postJson(
                                request.url,
                                request.headers.filterValues { it != null } as Map<String, String>,
                                request.params.filterValues { it != null } as Map<String, String>
                            )
                        }
                }
            }
        }
    }
    // A null response is treated as a timeout, and the return keeps the success handling below
    // from running.
    if (response == null) {
        val exception = Exception("请求超时")
        // Elapsed time is milliseconds since request.createTime divided by 1000f, e.g. 2500 ms is
        // logged as 2.5s.
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s",
            exception.stackTraceToString()
        )
        request.mFailure.invoke("-1", "请求超时")
        return
    }

    val result = response.body()
    // Requiring a non-null body here is what lets result!! below hold.
    val isSuccess = response.isSuccessful && result != null
    if (isSuccess) {
        // ResultParseCallback is passed as the success callback and request.mFailure as the
        // failure callback.
        ResultChecker.checkWithAny(
            result!!,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            ResultParseCallback(request, result),
            request.mFailure
        )
    } else {
        // Error statuses and empty bodies land here; a new exception is built only so its stack
        // trace appears in the log.
        val exception = Exception("请求失败")
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s",
            exception.stackTraceToString()
        )
        request.mFailure.invoke("-1", "请求失败")
    }
}
