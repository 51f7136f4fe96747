/*
 * Sends one NetworkRequest through Retrofit's BaseService and passes the outcome to that request's
 * callbacks. The call is chosen by method (GET, POST or POST_JSON), with null-valued headers and
 * params removed, and it is optionally bounded by a coroutine timeout. A timeout, an unsuccessful
 * status or a missing body each logs the elapsed seconds and calls mFailure with "-1". Otherwise
 * ResultChecker inspects the body.
 */
package com.youdao.square.business.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

private suspend fun sendHttpRequest(request: NetworkRequest<String>) {
    // A timeout of -1 means no limit, and any other value goes to withTimeoutOrNull as
    // milliseconds.
    val body = if (request.timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            NetworkRequest.Method.GET -> {
                service.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            }
            NetworkRequest.Method.POST -> {
                service.post(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank raw JSON string takes priority over params as the POST_JSON body.
                if (request.json.isNotBlank()) {
                    service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
                } else {
                    service.postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                }
            }
        }
    } else {
        // When the limit runs out, withTimeoutOrNull cancels the call and yields null instead of
        // throwing.
        withTimeoutOrNull(request.timeout) {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {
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
    }
    // Null is what withTimeoutOrNull returns on expiry, so this branch reports a timeout.
    if (body == null) {
        val e = Exception("请求超时")
        val consumingTime = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${consumingTime}s", e.stackTraceToString())
        request.mFailure.invoke("-1", "请求超时")
        return
    }
    val originBody = body.body()
    // isSuccessful is false outside status codes 200–299, and that case takes the same failure
    // path as a missing body.
    if (originBody == null || body.isSuccessful == false) {
        val e = Exception("请求失败")
        val consumingTime = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${consumingTime}s", e.stackTraceToString())
        request.mFailure.invoke("-1", "请求失败")
        return
    }
    // The judgeCode pair and resultKey are handed to ResultChecker together with the success
    // lambda below and mFailure as its failure callback.
    ResultChecker.checkWithAny(
        originBody,
        request.judgeCode.first,
        request.judgeCode.second,
        request.resultKey,
        {
            // This comparison holds for the String type, so the result goes straight to mSuccess
            // and the lambda returns.
            if (String::class.java.name == "java.lang.String") {
                @Suppress("UNCHECKED_CAST")
                request.mSuccess(it as String)
                return@checkWithAny
            }
            YJson.getObj(it, String::class.java)?.let { it1 ->
                request.mSuccess(it1)
            } ?: run {
                LogUtils.httpDebug(request.url, originBody, it)
                request.mFailure.invoke("-1", "json解析失败")
            }
        },
        request.mFailure
    )
}
