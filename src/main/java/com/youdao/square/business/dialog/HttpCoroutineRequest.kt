/*
 * Sends a NetworkRequest<String> through the Retrofit BaseService and reports the outcome through
 * the request's own mSuccess and mFailure callbacks. The HTTP method picks the service call, and
 * that call runs under withTimeoutOrNull unless timeout is -1. A null response is reported as a
 * timeout. A successful response with a body goes to ResultChecker. Any other response is logged
 * with its elapsed time and reported as a failure.
 */
package com.youdao.square.business.dialog

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

suspend fun NetworkRequest<String>.httpCoroutineRequest() {
    val coroutineRequest = this

    // A timeout of -1 means no time limit; otherwise a null response means the request timed out
    val response = if (coroutineRequest.timeout == -1L) {
        RetrofitManager.getInstance().getService(BaseService::class.java).run {
            when (coroutineRequest.method) {
                NetworkRequest.Method.GET -> {
                    get(coroutineRequest.url, coroutineRequest.headers.filter { it.value != null }.mapValues { it.value ?: "" }, coroutineRequest.params.filter { it.value != null }.mapValues { it.value ?: "" })
                }
                NetworkRequest.Method.POST -> {
                    post(coroutineRequest.url, coroutineRequest.headers.filter { it.value != null }.mapValues { it.value ?: "" }, coroutineRequest.params.filter { it.value != null }.mapValues { it.value ?: "" })
                }
                NetworkRequest.Method.POST_JSON -> {
                    // A blank json string (empty or whitespace only) falls back to posting the
                    // params map instead of a raw JSON body.
                    if (coroutineRequest.json.isNotBlank()) {
                        postJson(coroutineRequest.url, coroutineRequest.headers.filter { it.value != null }.mapValues { it.value ?: "" }, coroutineRequest.json)
                    } else {
                        postJson(coroutineRequest.url, coroutineRequest.headers.filter { it.value != null }.mapValues { it.value ?: "" }, coroutineRequest.params.filter { it.value != null }.mapValues { it.value ?: "" })
                    }
                }
            }
        }
    } else {
        val timeout = coroutineRequest.timeout
        // The timeout is in milliseconds. If it expires, the call is cancelled and the block
        // yields null, which the null check below treats as a timeout.
        withTimeoutOrNull(timeout) {
            RetrofitManager.getInstance().getService(BaseService::class.java).run {
                when (coroutineRequest.method) {
                    NetworkRequest.Method.GET -> {
                        get(coroutineRequest.url, coroutineRequest.headers.filter { it.value != null }.mapValues { it.value ?: "" }, coroutineRequest.params.filter { it.value != null }.mapValues { it.value ?: "" })
                    }
                    NetworkRequest.Method.POST -> {
                        post(coroutineRequest.url, coroutineRequest.headers.filter { it.value != null }.mapValues { it.value ?: "" }, coroutineRequest.params.filter { it.value != null }.mapValues { it.value ?: "" })
                    }
                    NetworkRequest.Method.POST_JSON -> {
                        if (coroutineRequest.json.isNotBlank()) {
                            postJson(coroutineRequest.url, coroutineRequest.headers.filter { it.value != null }.mapValues { it.value ?: "" }, coroutineRequest.json)
                        } else {
                            postJson(coroutineRequest.url, coroutineRequest.headers.filter { it.value != null }.mapValues { it.value ?: "" }, coroutineRequest.params.filter { it.value != null }.mapValues { it.value ?: "" })
                        }
                    }
                }
            }
        }
    }
    // Each failure path builds an Exception only to log its stack trace, then calls mFailure with
    // code "-1".
    if (response == null) {
        val e = kotlin.Exception("请求超时")
        // Elapsed seconds since the request was created; for example, 2500 ms gives 2.5.
        val cost = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000.0f
        LogUtils.httpDebug(coroutineRequest.url, "msg: ${e.message}, 耗费时间：${cost}s", e.stackTraceToString())
        coroutineRequest.mFailure("-1", "请求超时")
        return
    }
    val responseBody = response.body()
    // Both a non-null body and a 2xx status are needed here; a 2xx reply with no body falls
    // through to the generic failure below.
    if (responseBody != null && response.isSuccessful) {
        // The response is checked against the judgeCode pair and resultKey, and mFailure is handed
        // over as the failure callback.
        ResultChecker.checkWithAny(responseBody, coroutineRequest.judgeCode.first, coroutineRequest.judgeCode.second, coroutineRequest.resultKey, { value ->
            if (String::class.java.name == "java.lang.String") {
                coroutineRequest.mSuccess(value)
            } else {
                val result = YJson.getObj(value, String::class.java)
                if (result != null) {
                    coroutineRequest.mSuccess(result)
                } else {
                    LogUtils.httpDebug(coroutineRequest.url, responseBody, value)
                    coroutineRequest.mFailure("-1", "json解析失败")
                }
            }
        }, coroutineRequest.mFailure)
        // Returning here keeps a processed response from also being reported as a failure.
        return
    }

    // This is reached for non-2xx statuses or an empty body.
    val e = kotlin.Exception("请求失败")
    val cost = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000.0f
    LogUtils.httpDebug(coroutineRequest.url, "msg: ${e.message}, 耗费时间：${cost}s", e.stackTraceToString())
    coroutineRequest.mFailure("-1", "请求失败")

}
