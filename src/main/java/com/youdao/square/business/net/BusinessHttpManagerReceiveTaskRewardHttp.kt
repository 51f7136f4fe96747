/*
 * Sends a task-reward request through the Retrofit BaseService and reports the outcome through the
 * request's mSuccess or mFailure callbacks. receiveTaskRewardHttp runs the call directly when
 * timeout is -1, or otherwise through receiveTaskRewardRequestBlock inside withTimeoutOrNull. A
 * timeout, a non-successful response or a null body each end in mFailure with code "-1". A usable
 * body goes through ResultChecker.checkWithAny and then parseSuccessfulResult.
 */
package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

private suspend fun receiveTaskRewardHttp(
    request: NetworkRequest<String>
) {
    // A timeout of -1 means no limit. Any other value makes withTimeoutOrNull return null once it
    // elapses, which is the only way call can be null.
    val call = if (request.timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            NetworkRequest.Method.GET -> {
                // filterValues drops entries whose value is null before the maps reach the
                // service.
                service.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            }
            NetworkRequest.Method.POST -> {
                service.post(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            }
            NetworkRequest.Method.POST_JSON -> {
                // POST_JSON sends the raw json body when it has non-blank text, and falls back to
                // the params map otherwise.
                if (request.json.isNotBlank()) {
                    service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
                } else {
                    service.postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                }
            }
        }
    } else {
        withTimeoutOrNull(request.timeout) {
            receiveTaskRewardRequestBlock(request)
        }
    }
    if (call == null) {
        val e = Exception("请求超时")
        // Elapsed seconds since the request was created. For example, 2500 ms gives 2.5s in the
        // log.
        val f = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${f}s", e.stackTraceToString())
        request.mFailure.invoke("-1", "请求超时")
        return
    }
    val response = call.body()
    // Both an HTTP success status and a non-null body are needed. The body is checked against the
    // judgeCode pair and resultKey; ResultChecker's failure path goes straight to mFailure.
    if (call.isSuccessful && response != null) {
        ResultChecker.checkWithAny(
            response,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            { str ->
                parseSuccessfulResult(
                    request,
                    response,
                    str
                )
            },
            request.mFailure
        )
    } else {
        val e = Exception("请求失败")
        val f = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${f}s", e.stackTraceToString())
        request.mFailure.invoke("-1", "请求失败")
    }
}

/**
 * 超时限制下执行的请求
 */
private suspend fun receiveTaskRewardRequestBlock(request: NetworkRequest<String>): Response<String> {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    // Repeats the method branching from receiveTaskRewardHttp, so the timed and untimed paths send
    // the same request.
    return when (request.method) {
        NetworkRequest.Method.GET -> {
            service.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
        }
        NetworkRequest.Method.POST -> {
            service.post(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
        }
        NetworkRequest.Method.POST_JSON -> {
            if (request.json.isNotBlank()) {
                service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
            } else {
                service.postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            }
        }
    }
}

/**
 * result is the whole response body and is used only for logging; str is the value handed over by
 * ResultChecker, and it is what reaches mSuccess.
 */
private fun parseSuccessfulResult(request: NetworkRequest<String>, result: String, str: String) {
    if (String::class.java.name == "java.lang.String") {
        request.mSuccess.invoke(str)
    } else {
        val t = YJson.getObj(str, String::class.java)
        if (t != null) {
            request.mSuccess.invoke(t)
        } else {
            LogUtils.httpDebug(request.url, result, str)
            request.mFailure.invoke("-1", "json解析失败")
        }
    }
}
