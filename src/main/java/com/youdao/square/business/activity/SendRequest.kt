/*
 * Runs a NetworkRequest as a suspending call on the shared BaseService, with an optional timeout.
 * The result is reported through the request's mSuccess and mFailure callbacks rather than
 * returned. A response goes through the same ResultChecker routing as NormalRequestCallback. A
 * timeout or an unsuccessful response is logged with its elapsed time and reported with code "-1".
 * Exceptions thrown by the service call are not caught here and propagate to the caller.
 */
package com.youdao.square.business.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

suspend fun CoroutineScope.sendRequest(request: NetworkRequest<String>) {
    // Chooses the BaseService endpoint from request.method, and is called again on each path below
    // so the same dispatch serves both the timed and the untimed case.
    suspend fun fetch(): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (request.method) {
            NetworkRequest.Method.GET -> {
                service.get(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null },
                )
            }
            NetworkRequest.Method.POST -> {
                service.post(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null },
                )
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank JSON string is sent as the body; otherwise the params map is posted
                // to postJson instead.
                if (request.json.isNotBlank()) {
                    service.postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.json,
                    )
                } else {
                    service.postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null },
                    )
                }
            }
        }
    }

    // A timeout of -1 means the request runs without a time limit
    val response = if (request.timeout == -1L) {
        fetch()
    } else {
        // The timeout is in milliseconds; withTimeoutOrNull returns null when it expires, and also
        // returns null at once for zero or any negative value other than -1.
        withTimeoutOrNull(request.timeout) {
            fetch()
        }
    }

    // A null response can only come from the timeout path, so it is reported as a timeout.
    if (response == null) {
        val e = Exception("请求超时")
        val cost = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${cost}s", e.stackTraceToString())
        request.mFailure.invoke("-1", "请求超时")
        return
    }

    val body = response.body()
    // A successful status with a null body falls through to the generic failure branch.
    if (body != null && response.isSuccessful) {
        ResultChecker.checkWithAny(
            body,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            { str ->
                if (String::class.java.name == "java.lang.String") {
                    request.mSuccess.invoke(str)
                } else {
                    val result = YJson.getObj(str, String::class.java)
                    if (result != null) {
                        request.mSuccess.invoke(result)
                    } else {
                        LogUtils.httpDebug(request.url, body, str)
                        request.mFailure.invoke("-1", "json解析失败")
                    }
                }
            },
            request.mFailure
        )
    } else {
        val e = Exception("请求失败")
        // Elapsed seconds since createTime, for example 3200 ms logs as 3.2s.
        val cost = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${cost}s", e.stackTraceToString())
        request.mFailure.invoke("-1", "请求失败")
    }
}
