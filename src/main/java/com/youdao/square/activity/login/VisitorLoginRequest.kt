/*
 * Runs a visitor-login request as a suspend call through the Retrofit BaseService and reports the
 * outcome through the request's callbacks. visitorLoginRequest makes either an unbounded call or
 * one wrapped in withTimeoutOrNull. It then maps a timeout, an empty or non-2xx response, and the
 * ResultChecker outcome onto mFailure or mSuccess. getCall picks the service method from the
 * request's HTTP method.
 */
package com.youdao.square.activity.login

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

private suspend fun visitorLoginRequest(coroutineRequest: NetworkRequest<Int>) {
    // A timeout of -1 means no limit. Any other value is a limit in milliseconds for
    // withTimeoutOrNull, which yields null once it expires.
    val result = if (coroutineRequest.timeout == -1L) {
        coroutineRequest.getCall()
    } else {
        withTimeoutOrNull(coroutineRequest.timeout) {
            coroutineRequest.executeVisitorLogin()
        }
    }
    // A null result is treated as an expired timeout and reported with code "-1" before any body
    // check.
    if (result == null) {
        val printException = Exception("请求超时")
        val useTime = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000F
        LogUtils.httpDebug(coroutineRequest.url, "msg: ${printException.message}, 耗费时间：${useTime}s", printException.stackTraceToString())
        coroutineRequest.mFailure("-1", "请求超时")
        return
    }
    if (result.body() == null || !result.isSuccessful) {
        val printException = Exception("请求失败")
        val useTime = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000F
        LogUtils.httpDebug(coroutineRequest.url, "msg: ${printException.message}, 耗费时间：${useTime}s", printException.stackTraceToString())
        coroutineRequest.mFailure("-1", "请求失败")
        return
    }
    ResultChecker.checkWithAny(
        result.body()!!,
        coroutineRequest.judgeCode.first,
        coroutineRequest.judgeCode.second,
        coroutineRequest.resultKey,
        {
            if (Int::class.javaObjectType.name == String::class.java.name) {
                coroutineRequest.mSuccess(it as Int)
            } else {
                // Parses the value that ResultChecker picked out as Integer; null means it did not
                // parse, so the raw body is logged and a JSON failure is reported.
                val obj = YJson.getObj(it, Int::class.javaObjectType)
                if (null != obj) {
                    coroutineRequest.mSuccess(obj)
                } else {
                    LogUtils.httpDebug(coroutineRequest.url, result.body()!!, it)
                    coroutineRequest.mFailure("-1", "json解析失败")
                }
            }
        },
        coroutineRequest.mFailure
    )
}

/**
 * Null header and parameter values are filtered out, because each map is passed whole to the
 * service method.
 */
private suspend fun NetworkRequest<Int>.getCall() = with(RetrofitManager.getInstance().getService(BaseService::class.java)) {
    when (this@getCall.method) {
        NetworkRequest.Method.POST -> post(
            this@getCall.url,
            this@getCall.headers.filterValues { it != null },
            this@getCall.params.filterValues { it != null })

        NetworkRequest.Method.GET -> get(
            this@getCall.url,
            this@getCall.headers.filterValues { it != null },
            this@getCall.params.filterValues { it != null })

        // POST_JSON sends the request's json string when it is non-blank, and otherwise the
        // filtered params map.
        NetworkRequest.Method.POST_JSON ->
            if (this@getCall.json.isNotBlank())
                postJson(this@getCall.url, this@getCall.headers.filterValues { it != null }, this@getCall.json)
            else
                postJson(this@getCall.url, this@getCall.headers.filterValues { it != null }, this@getCall.params.filterValues { it != null })
    }
}

/**
 * 游客登录专用
 */
private suspend fun NetworkRequest<Int>.executeVisitorLogin(): Response<String> {
    // Delegates straight to getCall; the caller applies any timeout around it.
    return getCall()
}
