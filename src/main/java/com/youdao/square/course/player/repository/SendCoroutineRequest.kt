/*
 * Runs a NetworkRequest on the coroutine path through the shared Retrofit BaseService and routes
 * the outcome to the request's mSuccess or mFailure lambdas. The request's method picks the
 * service call, and its timeout decides whether that call is wrapped in withTimeoutOrNull. The
 * response then passes three gates: timed out, HTTP failure or empty body, and the ResultChecker
 * business check. logFailure is shared with the callback and exception-handler variants, so their
 * failures are logged in one format.
 */
package com.youdao.square.course.player.repository

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * Elapsed time is measured from request.createTime in milliseconds and shown in seconds, e.g. 2500
 * ms elapsed logs as 2.5s.
 */
internal fun logFailure(request: NetworkRequest<String>, exception: Throwable) {
    val cost = (System.currentTimeMillis() - request.createTime) / 1000.0f
    LogUtils.httpDebug(
        request.url,
        "msg: ${exception.message}, 耗费时间：${cost}s",
        exception.stackTraceToString()
    )
}

/**
 * Null header and parameter values are dropped before the non-null assertion, so the !! cannot
 * fail. A POST_JSON request with a blank json string sends its params map as the JSON body
 * instead.
 */
private suspend fun requestOnce(coroutineRequest: NetworkRequest<String>): Response<String>? {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    return when (coroutineRequest.method) {
        NetworkRequest.Method.GET -> {
            service.get(
                coroutineRequest.url,
                coroutineRequest.headers.filterValues { it != null }.mapValues { it.value!! },
                coroutineRequest.params.filterValues { it != null }.mapValues { it.value!! }
            )
        }
        NetworkRequest.Method.POST -> {
            service.post(
                coroutineRequest.url,
                coroutineRequest.headers.filterValues { it != null }.mapValues { it.value!! },
                coroutineRequest.params.filterValues { it != null }.mapValues { it.value!! }
            )
        }
        NetworkRequest.Method.POST_JSON -> if (coroutineRequest.json.isNotBlank()) {
            service.postJson(
                coroutineRequest.url,
                coroutineRequest.headers.filterValues { it != null }.mapValues { it.value!! },
                coroutineRequest.json
            )
        } else {
            service.postJson(
                coroutineRequest.url,
                coroutineRequest.headers.filterValues { it != null }.mapValues { it.value!! },
                coroutineRequest.params.filterValues { it != null }.mapValues { it.value!! }
            )
        }
    }
}

suspend fun sendCoroutineRequest(coroutineRequest: NetworkRequest<String>) {
    // A timeout of -1 means the request runs without a time limit.
    val response: Response<String>? = if (coroutineRequest.timeout != -1L) {
        // The timeout is in milliseconds, and when it expires the block is cancelled and null
        // comes back. For example, a 5000 ms limit on a slow server yields the timeout failure
        // after five seconds. A zero or negative value other than -1 returns null at once.
        withTimeoutOrNull(coroutineRequest.timeout) {
            requestOnce(coroutineRequest)
        }
    } else {
        // Same dispatch as requestOnce, run without a time limit; exceptions thrown by the service
        // calls are not caught in this function and reach the calling coroutine.
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (coroutineRequest.method) {
            NetworkRequest.Method.GET -> {
                service.get(
                    coroutineRequest.url,
                    coroutineRequest.headers.filterValues { it != null }.mapValues { it.value!! },
                    coroutineRequest.params.filterValues { it != null }.mapValues { it.value!! }
                )
            }
            NetworkRequest.Method.POST -> {
                service.post(
                    coroutineRequest.url,
                    coroutineRequest.headers.filterValues { it != null }.mapValues { it.value!! },
                    coroutineRequest.params.filterValues { it != null }.mapValues { it.value!! }
                )
            }
            NetworkRequest.Method.POST_JSON -> if (coroutineRequest.json.isNotBlank()) {
                service.postJson(
                    coroutineRequest.url,
                    coroutineRequest.headers.filterValues { it != null }.mapValues { it.value!! },
                    coroutineRequest.json
                )
            } else {
                service.postJson(
                    coroutineRequest.url,
                    coroutineRequest.headers.filterValues { it != null }.mapValues { it.value!! },
                    coroutineRequest.params.filterValues { it != null }.mapValues { it.value!! }
                )
            }
        }
    }
    // A null response is reported as a timeout and ends the request without reading any body.
    if (response == null) {
        val exception = Exception("请求超时")
        logFailure(coroutineRequest, exception)
        coroutineRequest.mFailure.invoke("-1", "请求超时")
        return
    } else {
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            val exception = Exception("请求失败")
            logFailure(coroutineRequest, exception)
            coroutineRequest.mFailure.invoke("-1", "请求失败")
        } else {
            // Business-level checking is delegated to ResultChecker using the request's judgeCode
            // pair and resultKey. Its failure branch is the request's own mFailure, so both layers
            // report through the same lambda.
            ResultChecker.checkWithAny(
                body,
                coroutineRequest.judgeCode.first,
                coroutineRequest.judgeCode.second,
                coroutineRequest.resultKey,
                {
                    if (String::class.java.name == "java.lang.String") {
                        coroutineRequest.mSuccess.invoke(it as String)
                    } else {
                        YJson.getObj(it, String::class.java)?.let { data ->
                            coroutineRequest.mSuccess.invoke(data)
                        } ?: kotlin.run {
                            LogUtils.httpDebug(coroutineRequest.url, body, it)
                            coroutineRequest.mFailure.invoke("-1", "json解析失败")
                        }
                    }
                },
                coroutineRequest.mFailure
            )
        }
    }
}
