package com.youdao.square.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.model.AppCommonConfig
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Sends the request once and reports only through the request's callbacks. Timeouts and unusable
 * responses fail with code "-1".
 */
private suspend fun executeCoroutineRequest(request: NetworkRequest) {

    suspend fun performRequest() = RetrofitManager.getInstance().getService(BaseService::class.java).run {
        when (request.method) {
            NetworkRequest.Method.GET -> get(request.url, request.headers.filterNotNull(), request.params.filterNotNull())
            NetworkRequest.Method.POST -> post(request.url, request.headers.filterNotNull(), request.params.filterNotNull())
            NetworkRequest.Method.POST_JSON -> {
                // A blank json string falls back to passing params to postJson.
                if (request.json.isNotBlank()) postJson(request.url, request.headers.filterNotNull(), request.json)
                else postJson(request.url, request.headers.filterNotNull(), request.params.filterNotNull())
            }
        }
    }
    // A timeout of -1 means no limit; otherwise a null response signals a timeout
    val call =
        if (request.timeout != -1L) withTimeoutOrNull(request.timeout) { performRequest() }
        else RetrofitManager.getInstance().getService(BaseService::class.java).run {
            // Same dispatch as performRequest, but run with no time limit.
            when (request.method) {
                NetworkRequest.Method.GET -> get(request.url, request.headers.filterNotNull(), request.params.filterNotNull())
                NetworkRequest.Method.POST -> post(request.url, request.headers.filterNotNull(), request.params.filterNotNull())
                NetworkRequest.Method.POST_JSON -> {
                    if (request.json.isNotBlank()) postJson(request.url, request.headers.filterNotNull(), request.json)
                    else postJson(request.url, request.headers.filterNotNull(), request.params.filterNotNull())
                }
            }
        }
    // The exception is never thrown. It only supplies a stack trace for the log.
    if (call == null) Exception("请求超时").apply {
        // Elapsed seconds since the request was created. For example, 1500 ms logs as 1.5s.
        LogUtils.httpDebug(request.url, "msg: $message, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000F}s", stackTraceToString())
        request.mFailure("-1", "请求超时")
    }
    else {
        val body = call.body()
        // Needs both a non-null body and a 2xx status. Anything else is reported as "请求失败".
        if (body != null && call.isSuccessful) {
            ResultChecker.checkWithAny(
                    body,
                    request.judgeCode.first as String,
                    request.judgeCode.second,
                    request.resultKey,
                    parseResultCallback(request, body),
                    request.mFailure
            )
        } else Exception("请求失败").apply {
            LogUtils.httpDebug(request.url, "msg: $message, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000F}s", stackTraceToString())
            request.mFailure("-1", "请求失败")
        }
    }
}

// Parses the checked result into an AppCommonConfig and hands it to the request's callbacks
private fun parseResultCallback(request: NetworkRequest, result: String): (String) -> Unit = { str ->
    if (AppCommonConfig::class.java.name == String::class.java.name) @Suppress("UNCHECKED_CAST") request.mSuccess(str as AppCommonConfig)
    else YJson.getObj(str, AppCommonConfig::class.java)?.let { request.mSuccess(it) } ?: run {
        // Logs the raw body next to the extracted result that failed to parse.
        LogUtils.httpDebug(request.url, result, str)
        request.mFailure("-1", "json解析失败")
    }
}
