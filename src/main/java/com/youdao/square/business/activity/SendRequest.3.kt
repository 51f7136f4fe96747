package com.youdao.square.business.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 协程真正启动网络请求
 */
private suspend fun sendRequest(request: NetworkRequest<String>) {
    // A timeout of -1 means no limit; any other value caps the call in milliseconds, and expiry
    // yields null.
    val response = if (request.timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            NetworkRequest.Method.GET -> {
                // Entries with null values are dropped from headers and params before sending.
                service.get(request.url, request.headers.filter { it.value != null }, request.params.filter { it.value != null })
            }
            NetworkRequest.Method.POST -> {
                service.post(request.url, request.headers.filter { it.value != null }, request.params.filter { it.value != null })
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string is sent as the body; otherwise the filtered params are
                // posted as JSON.
                if (request.json.isNotBlank()) {
                    service.postJson(request.url, request.headers.filter { it.value != null }, request.json)
                } else {
                    service.postJson(request.url, request.headers.filter { it.value != null }, request.params.filter { it.value != null })
                }
            }
        }
    } else {
        withTimeoutOrNull(request.timeout) {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {
                NetworkRequest.Method.GET -> {
                    service.get(request.url, request.headers.filter { it.value != null }, request.params.filter { it.value != null })
                }
                NetworkRequest.Method.POST -> {
                    service.post(request.url, request.headers.filter { it.value != null }, request.params.filter { it.value != null })
                }
                NetworkRequest.Method.POST_JSON -> {
                    if (request.json.isNotBlank()) {
                        service.postJson(request.url, request.headers.filter { it.value != null }, request.json)
                    } else {
                        service.postJson(request.url, request.headers.filter { it.value != null }, request.params.filter { it.value != null })
                    }
                }
            }
        }
    }
    // A null response is reported as a timeout with code "-1", after logging the elapsed seconds.
    if (response == null) {
        val exception = Exception("请求超时")
        val cost = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${cost}s", exception.stackTraceToString())
        request.mFailure("-1", "请求超时")
    } else {
        val data = response.body()
        // Both a non-null body and a 2xx status are required; anything else becomes a generic "-1"
        // failure.
        if (data != null && response.isSuccessful) {
            // The judgeCode pair and resultKey go to ResultChecker along with the success lambda
            // and mFailure.
            ResultChecker.checkWithAny(data, request.judgeCode.first, request.judgeCode.second, request.resultKey, { str: String ->
                if (String::class.java.name == "java.lang.String") {
                    request.mSuccess(str)
                } else {
                    val json2 = YJson.getObj(str, String::class.java)
                    if (json2 != null) {
                        request.mSuccess(json2)
                    } else {
                        LogUtils.httpDebug(request.url, data, str)
                        request.mFailure("-1", "json解析失败")
                    }
                }
            }, request.mFailure)
        } else {
            val exception = Exception("请求失败")
            val cost = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${cost}s", exception.stackTraceToString())
            request.mFailure("-1", "请求失败")
        }
    }
}
