/*
 * Sends the friend-status check from a coroutine, using the same response handling as
 * CheckStatusCallback. The service call is chosen from request.method, with null header and param
 * values filtered out. With a finite timeout, the same dispatch runs in checkStatusTimeoutBlock
 * under withTimeoutOrNull, and a null result is read as a timeout. A successful response with a
 * body is checked by ResultChecker.checkWithAny. Timeouts, empty bodies and non-2xx responses each
 * log the elapsed time and call mFailure with code "-1".
 */
package com.youdao.square.business.net

import com.youdao.square.business.model.friend.FriendStatusChecker
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * 好友状态检查请求
 */
suspend fun checkStatusRequest(coroutineRequest: NetworkRequest<FriendStatusChecker>) {
    // timeout 为 -1 时不限时，直接发起请求
    val result: Response<String>? = if (coroutineRequest.timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        // The service is fetched from RetrofitManager on each call rather than held between
        // requests.
        when (coroutineRequest.method) {
            NetworkRequest.Method.GET -> {
                service.get(
                    coroutineRequest.url,
                    coroutineRequest.headers.filterValues { it != null } as MutableMap<String, String>,
                    coroutineRequest.params.filterValues { it != null } as MutableMap<String, String>
                )
            }
            NetworkRequest.Method.POST -> {
                service.post(
                    coroutineRequest.url,
                    coroutineRequest.headers.filterValues { it != null } as MutableMap<String, String>,
                    coroutineRequest.params.filterValues { it != null } as MutableMap<String, String>
                )
            }
            NetworkRequest.Method.POST_JSON -> {
                // POST_JSON sends the raw json string only when it has non-whitespace content;
                // otherwise the filtered params map goes to the other postJson overload.
                if (coroutineRequest.json.isNotBlank()) {
                    service.postJson(
                        coroutineRequest.url,
                        coroutineRequest.headers.filterValues { it != null } as MutableMap<String, String>,
                        coroutineRequest.json
                    )
                } else {
                    service.postJson(
                        coroutineRequest.url,
                        coroutineRequest.headers.filterValues { it != null } as MutableMap<String, String>,
                        coroutineRequest.params.filterValues { it != null } as MutableMap<String, String>
                    )
                }
            }
        }
    } else {
        // withTimeoutOrNull cancels the block once timeout milliseconds pass and returns null; for
        // example, a timeout of 5000 with a slower server yields null after 5 s.
        withTimeoutOrNull(coroutineRequest.timeout, checkStatusTimeoutBlock(coroutineRequest))
    }
    // A null result is reported as a timeout, not as a general request failure.
    if (result == null) {
        val e = Exception("请求超时")
        // Seconds elapsed since createTime, for example 1200 ms gives 1.2.
        val f = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000.0f
        LogUtils.httpDebug(coroutineRequest.url, "msg: ${e.message}, 耗费时间：${f}s", e.stackTraceToString())
        coroutineRequest.mFailure("-1", "请求超时")
    } else {
        val body = result.body()
        // A 2xx response whose body is null still falls through to the failure branch.
        if (body != null && result.isSuccessful) {
            // judgeCode.first is cast to String before it is passed on, so it must hold a String.
            ResultChecker.checkWithAny(
                body,
                coroutineRequest.judgeCode.first as String,
                coroutineRequest.judgeCode.second,
                coroutineRequest.resultKey,
                CheckStatusParsedHandler(coroutineRequest, body),
                coroutineRequest.mFailure
            )
        } else {
            val e = Exception("请求失败")
            val f = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000.0f
            LogUtils.httpDebug(coroutineRequest.url, "msg: ${e.message}, 耗费时间：${f}s", e.stackTraceToString())
            // The same "-1" code is used for timeouts and HTTP failures; only the message tells
            // them apart.
            coroutineRequest.mFailure("-1", "请求失败")
        }
    }
}

// 限时请求的请求体，按请求方式发起请求
private fun checkStatusTimeoutBlock(request: NetworkRequest<FriendStatusChecker>): suspend CoroutineScope.() -> Response<String> = {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    when (request.method) {
        // These branches repeat the untimed dispatch in checkStatusRequest, so any change to a
        // request shape has to be made in both places.
        NetworkRequest.Method.GET -> {
            service.get(
                request.url,
                request.headers.filterValues { it != null } as MutableMap<String, String>,
                request.params.filterValues { it != null } as MutableMap<String, String>
            )
        }
        NetworkRequest.Method.POST -> {
            service.post(
                request.url,
                request.headers.filterValues { it != null } as MutableMap<String, String>,
                request.params.filterValues { it != null } as MutableMap<String, String>
            )
        }
        NetworkRequest.Method.POST_JSON -> {
            // Blank json falls back to sending params, as in the untimed branch.
            if (request.json.isNotBlank()) {
                service.postJson(
                    request.url,
                    request.headers.filterValues { it != null } as MutableMap<String, String>,
                    request.json
                )
            } else {
                service.postJson(
                    request.url,
                    request.headers.filterValues { it != null } as MutableMap<String, String>,
                    request.params.filterValues { it != null } as MutableMap<String, String>
                )
            }
        }
    }
}
