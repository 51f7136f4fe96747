/*
 * Performs one HTTP call described by a NetworkRequest<String> and reports the outcome only
 * through the request's mSuccess and mFailure callbacks. It picks GET, form POST or JSON POST from
 * request.method, optionally bounded by request.timeout, then hands a successful body to
 * ResultChecker.checkWithAny with the request's judgeCode and resultKey. A timeout, an
 * unsuccessful status or a null body each ends in mFailure with code "-1", after a debug log of
 * the elapsed time. Exceptions thrown by the service calls are not caught here and reach the
 * calling coroutine.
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

private suspend fun receiveTaskActiveRequest(request: NetworkRequest<String>) {
    // A timeout of -1 means no limit. Any other value goes through withTimeoutOrNull, which
    // returns null once that many milliseconds pass and returns null at once for zero or negative
    // values.
    val result = if (request.timeout == -1L) {
        val retrofit = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            // Header and parameter entries with null values are dropped before toMap, so {a=1,
            // b=null} becomes {a=1}.
            NetworkRequest.Method.GET -> retrofit.get(
                request.url,
                request.headers.mapNotNull { item -> item.value?.let { item.key to it } }
                    .toMap(),
                request.params.mapNotNull { item -> item.value?.let { item.key to it } }
                    .toMap(),
            )

            NetworkRequest.Method.POST -> retrofit.post(
                request.url, request.headers.mapNotNull { item -> item.value?.let { item.key to it } }
                    .toMap(), request.params.mapNotNull { item -> item.value?.let { item.key to it } }
                    .toMap()
            )

            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string is sent as the body. When json is empty or only
                // whitespace, the non-null params are sent through postJson instead.
                if (request.json.isNotBlank()) {
                    retrofit.postJson(
                        request.url, request.headers.mapNotNull { item -> item.value?.let { item.key to it } }
                            .toMap(), request.json
                    )
                } else {
                    retrofit.postJson(
                        request.url, request.headers.mapNotNull { item -> item.value?.let { item.key to it } }
                            .toMap(), request.params.mapNotNull { item -> item.value?.let { item.key to it } }
                            .toMap()
                    )
                }
            }
        }
    } else {
        withTimeoutOrNull(request.timeout) {
            val retrofit = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {
                NetworkRequest.Method.GET -> retrofit.get(
                    request.url,
                    request.headers.mapNotNull { item -> item.value?.let { item.key to it } }
                        .toMap(),
                    request.params.mapNotNull { item -> item.value?.let { item.key to it } }
                        .toMap(),
                )

                NetworkRequest.Method.POST -> retrofit.post(
                    request.url, request.headers.mapNotNull { item -> item.value?.let { item.key to it } }
                        .toMap(), request.params.mapNotNull { item -> item.value?.let { item.key to it } }
                        .toMap()
                )

                NetworkRequest.Method.POST_JSON -> {
                    if (request.json.isNotBlank()) {
                        retrofit.postJson(
                            request.url, request.headers.mapNotNull { item -> item.value?.let { item.key to it } }
                                .toMap(), request.json
                        )
                    } else {
                        retrofit.postJson(
                            request.url, request.headers.mapNotNull { item -> item.value?.let { item.key to it } }
                                .toMap(), request.params.mapNotNull { item -> item.value?.let { item.key to it } }
                                .toMap()
                        )
                    }
                }
            }
        }
    }
    // A null result marks the timeout case, which is logged with the elapsed seconds and reported
    // as failure code "-1".
    if (result == null) {
        // The elapsed milliseconds since createTime are divided by 1000f to give seconds, so 2500
        // ms becomes 2.5s.
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        val ex: Throwable = Exception("请求超时")
        LogUtils.httpDebug(
            request.url,
            "msg: ${ex.message}, 耗费时间：${time}s",
            ex.stackTraceToString()
        )
        request.mFailure.invoke("-1", "请求超时")
        return
    }

    val originResult = result.body()
    // Both a non-null body and a successful HTTP status are required; anything else falls to the
    // failure branch.
    if (originResult != null && result.isSuccessful == true) {
        // judgeCode.first is cast to String before the check, and failures from the checker go
        // straight to mFailure.
        ResultChecker.checkWithAny(
            originResult,
            request.judgeCode.first as String,
            request.judgeCode.second,
            request.resultKey,
            { dataJson ->
                val tClass = String::class.java
                // tClass is String, so this check holds and dataJson reaches mSuccess unchanged.
                if (tClass.name == String::class.java.name) {
                    request.mSuccess.invoke(dataJson as String)
                } else {
                    val obj = YJson.getObj(dataJson, tClass)
                    if (obj != null) request.mSuccess.invoke(obj)
                    else {
                        LogUtils.httpDebug(request.url, originResult, dataJson)
                        request.mFailure.invoke("-1", "json解析失败")
                    }
                }
            },
            request.mFailure
        )
    } else {
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        val ex: Throwable = Exception("请求失败")
        LogUtils.httpDebug(
            request.url,
            "msg: ${ex.message}, 耗费时间：${time}s",
            ex.stackTraceToString()
        )
        request.mFailure.invoke("-1", "请求失败")
    }
}
