/*
 * Performs a NetworkRequest inside a coroutine through the shared BaseService and delivers the
 * outcome to the request's callbacks. The HTTP verb and body shape are chosen from request.method,
 * optionally under a time limit. A timeout, a missing body or an unsuccessful status ends in
 * mFailure with code "-1" after logging. A good response goes through ResultChecker.checkWithAny,
 * just as InvitationRequestCallback does. Exceptions thrown by the service call are not caught
 * here, so a caller that wants them turned into mFailure runs this in a scope carrying
 * InvitationRequestExceptionHandler.
 */
package com.youdao.square.business.dialog.online

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

/**
 * @descI:网络请求
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun sendCoroutineRequest(request: NetworkRequest<String>) {
    // A timeout of -1 means no limit, and the call runs directly. Any other value is the limit in
    // milliseconds passed to withTimeoutOrNull.
    val retrofitResponse = if (request.timeout == -1L) {
        val base =
            RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            NetworkRequest.Method.GET -> {
                // filterValues drops entries whose value is null before the cast to Map<String,
                // String>. For example, headers {a=1, b=null} are sent as {a=1}.
                base.get(
                    request.url,
                    request.headers.filterValues { it != null } as Map<String, String>,
                    request.params.filterValues { it != null } as Map<String, String>
                )
            }
            NetworkRequest.Method.POST -> {
                base.post(
                    request.url,
                    request.headers.filterValues { it != null } as Map<String, String>,
                    request.params.filterValues { it != null } as Map<String, String>
                )
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string is posted as the raw body. When it is empty or only
                // whitespace, the params map, with nulls removed, is posted instead.
                if (request.json.isNotBlank()) {
                    base.postJson(
                        request.url,
                        request.headers.filterValues { it != null } as Map<String, String>,
                        request.json
                    )
                } else {
                    base.postJson(
                        request.url,
                        request.headers.filterValues { it != null } as Map<String, String>,
                        request.params.filterValues { it != null } as Map<String, String>
                    )
                }
            }
        }
    } else {
        // withTimeoutOrNull cancels the call and yields null if request.timeout milliseconds pass
        // first. For example, a timeout of 5000 with a server that takes 8 s gives null here.
        withTimeoutOrNull(request.timeout) {
            val base =
                RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {
                NetworkRequest.Method.GET -> {
                    base.get(
                        request.url,
                        request.headers.filterValues { it != null } as Map<String, String>,
                        request.params.filterValues { it != null } as Map<String, String>
                    )
                }
                NetworkRequest.Method.POST -> {
                    base.post(
                        request.url,
                        request.headers.filterValues { it != null } as Map<String, String>,
                        request.params.filterValues { it != null } as Map<String, String>
                    )
                }
                NetworkRequest.Method.POST_JSON -> {
                    if (request.json.isNotBlank()) {
                        base.postJson(
                            request.url,
                            request.headers.filterValues { it != null } as Map<String, String>,
                            request.json
                        )
                    } else {
                        base.postJson(
                            request.url,
                            request.headers.filterValues { it != null } as Map<String, String>,
                            request.params.filterValues { it != null } as Map<String, String>
                        )
                    }
                }
            }
        }
    }
    // Null is treated as a timeout and reported as "请求超时". Returning early keeps the body checks
    // below from running on a missing response.
    if (retrofitResponse == null) {
        val throwable = Exception("请求超时")
        // Elapsed time since createTime in seconds; for example, 5030 ms becomes 5.03s in the log
        // line.
        val costTime =
            (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${throwable.message}, 耗费时间：${costTime}s",
            throwable.stackTraceToString()
        )
        request.mFailure("-1", "请求超时")
        return
    }
    val response = retrofitResponse.body()
    // Only a successful status with a non-null body reaches ResultChecker. It receives the pair
    // from judgeCode, resultKey, a lambda that forwards the checked value to mSuccess, and
    // request.mFailure as the failure path.
    if (response != null && retrofitResponse.isSuccessful) {
        ResultChecker.checkWithAny(response,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            {
                if (String::class.java.name == "java.lang.String") {
                    request.mSuccess(it)
                } else {
                    val json = YJson.getObj(it, String::class.java)
                    if (json != null) {
                        request.mSuccess(json)
                    } else {
                        LogUtils.httpDebug(request.url, response, it)
                        request.mFailure("-1", "json解析失败")
                    }
                }
            },
            request.mFailure)
    } else {
        // Covers an unsuccessful status or an empty body. A locally built exception supplies a
        // stack trace for the log, and the failure is reported as "请求失败" with code "-1".
        val throwable = Exception("请求失败")
        val costTime =
            (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${throwable.message}, 耗费时间：${costTime}s",
            throwable.stackTraceToString()
        )
        request.mFailure("-1", "请求失败")
    }
}
