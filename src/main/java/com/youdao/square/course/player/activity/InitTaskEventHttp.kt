/*
 * Runs a NetworkRequest as a suspend call and routes the outcome to its callbacks. sendRequest
 * picks the BaseService endpoint from request.method. initTaskEventHttp wraps that call in an
 * optional timeout and reports a timeout as a failure. Otherwise it passes a 2xx non-null body to
 * ResultChecker.checkWithAny, as FinishVideoCallback does for the callback form. Exceptions thrown
 * by the service call are not caught here and propagate to the calling coroutine, where an
 * InitTaskEventExceptionHandler in its context can report them.
 */
package com.youdao.square.course.player.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

// Sends the request by its method; null header and param values are left out.
private suspend fun sendRequest(request: NetworkRequest<String>): Response<String> {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    return when (request.method) {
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
        // POST_JSON sends the raw json string when it has content. If the string is blank or
        // whitespace-only, the filtered params map is posted as JSON instead.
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

/**
 * Suspends until the response arrives or the timeout passes. mSuccess or mFailure then runs in the
 * caller's coroutine context.
 */
suspend fun CoroutineScope.initTaskEventHttp(request: NetworkRequest<String>) {
    var response: Response<String>? = null
    // A timeout of -1 means the request is not time-limited.
    if (request.timeout == -1L) {
        response = sendRequest(request)
    } else {
        // withTimeoutOrNull cancels sendRequest once request.timeout milliseconds pass and yields
        // null instead of throwing; for example, 5000 gives up after 5 s.
        response = withTimeoutOrNull(request.timeout) {
            sendRequest(request)
        }
    }

    // Null can only come from the timeout path, because sendRequest itself returns a non-null
    // Response.
    if (response == null) {
        val e = Exception("请求超时")
        val time = System.currentTimeMillis() - request.createTime
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${time / 1000f}s", e.stackTraceToString())
        request.mFailure.invoke("-1", "请求超时")
        // The early return keeps the code below from reading a body from a missing response, so
        // mFailure is called exactly once here.
        return
    }

    val result = response.body()

    // Same acceptance rule as the callback form: a body and a 2xx status are both needed before
    // the result check runs.
    if (result != null && response.isSuccessful) {
        ResultChecker.checkWithAny(
            result,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            { str ->
                if (String::class.java.name == "java.lang.String") {
                    request.mSuccess.invoke(str)
                } else {
                    val tempObj = YJson.getObj(str, String::class.java)
                    if (tempObj != null) {
                        request.mSuccess.invoke(tempObj)
                    } else {
                        LogUtils.httpDebug(request.url, result, str)
                        request.mFailure.invoke("-1", "json解析失败")
                    }
                }
            },
            request.mFailure
        )
    } else {
        val e = Exception("请求失败")
        val time = System.currentTimeMillis() - request.createTime
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${time / 1000f}s", e.stackTraceToString())
        request.mFailure.invoke("-1", "请求失败")
    }
}
