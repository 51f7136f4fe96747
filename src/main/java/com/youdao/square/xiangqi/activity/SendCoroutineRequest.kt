/*
 * Suspending version of the same request flow. It picks a BaseService call by request method,
 * optionally bounds that call with a timeout, and then hands the response to the request's
 * lambdas. A timeout counts as a failure with code "-1". A response is checked the same way as in
 * the Retrofit callback: a missing body or failed status goes to mFailure, and anything else is
 * passed to ResultChecker.checkWithAny.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

suspend fun sendCoroutineRequest(normalRequest: NetworkRequest<String>) {
    // A timeout of -1 means no time limit, so the call is awaited directly; any other value is
    // used as the limit for withTimeoutOrNull.
    val response = if (normalRequest.timeout == -1L) {
        fetchResponse(normalRequest)
    } else {
        // withTimeoutOrNull cancels the fetch and yields null once the limit passes. With a
        // timeout of 5000 and a server that answers after 7 s, response is null and the timeout
        // branch runs.
        withTimeoutOrNull(normalRequest.timeout) {
            fetchResponse(normalRequest)
        }
    }
    // fetchResponse returns a non-null Response, so null here can only come from the timeout.
    if (response == null) {
        val e = Exception("请求超时")
        val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${cost}s", e.stackTraceToString())
        normalRequest.mFailure.invoke("-1", "请求超时")
        // Returning here stops the timeout failure from being followed by a second callback. It
        // also lets response be treated as non-null below.
        return
    }
    // A null body skips ResultChecker and goes to the failure branch at the end, even when the
    // status is successful.
    response.body()?.let { body ->
        if (response.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                normalRequest.judgeCode.first,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                {
                    if (String::class.java.name == "java.lang.String") {
                        normalRequest.mSuccess.invoke(it)
                    } else {
                        YJson.getObj(it, String::class.java)?.let { data ->
                            normalRequest.mSuccess.invoke(data)
                        } ?: run {
                            LogUtils.httpDebug(normalRequest.url, body, it)
                            normalRequest.mFailure.invoke("-1", "json解析失败")
                        }
                    }
                },
                normalRequest.mFailure,
            )
        } else {
            val e = Exception("请求失败")
            val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${cost}s", e.stackTraceToString())
            normalRequest.mFailure.invoke("-1", "请求失败")
        }
    } ?: run {
        val e = Exception("请求失败")
        val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${cost}s", e.stackTraceToString())
        normalRequest.mFailure.invoke("-1", "请求失败")
    }
}

/**
 * Picks the BaseService call for the request's method. The when is used as an expression with no
 * else, so its branches cover every Method value.
 */
private suspend fun fetchResponse(normalRequest: NetworkRequest<String>): Response<String> {
    return when (normalRequest.method) {
        NetworkRequest.Method.GET -> {
            RetrofitManager.getInstance().getService(BaseService::class.java).get(
                normalRequest.url,
                normalRequest.headers.filterValues { it != null },
                normalRequest.params.filterValues { it != null },
            )
        }

        NetworkRequest.Method.POST -> {
            RetrofitManager.getInstance().getService(BaseService::class.java).post(
                normalRequest.url,
                normalRequest.headers.filterValues { it != null },
                normalRequest.params.filterValues { it != null },
            )
        }

        NetworkRequest.Method.POST_JSON -> {
            // A non-blank json string is posted as the raw body. If it is empty or only
            // whitespace, postJson gets the filtered params map instead.
            if (normalRequest.json.isNotBlank()) {
                RetrofitManager.getInstance().getService(BaseService::class.java).postJson(
                    normalRequest.url,
                    normalRequest.headers.filterValues { it != null },
                    normalRequest.json,
                )
            } else {
                RetrofitManager.getInstance().getService(BaseService::class.java).postJson(
                    normalRequest.url,
                    normalRequest.headers.filterValues { it != null },
                    normalRequest.params.filterValues { it != null },
                )
            }
        }
    }
}
