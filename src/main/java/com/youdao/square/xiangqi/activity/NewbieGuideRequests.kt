/*
 * Sends a NetworkRequest as a suspending call through the shared BaseService Retrofit service,
 * choosing GET, form POST or JSON POST from its method. A timeout of -1 runs with no limit; any
 * other value wraps the call in withTimeoutOrNull, and a null result is reported as a timeout. The
 * response then goes through the same checks as the async callback: an empty or unsuccessful body
 * fails through handleErr, and ResultChecker passes the extracted result to ParsedResultHandler,
 * which parses it as a Boolean for mSuccess.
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

/**
 * 说明:新手引导请求
 */
suspend fun sendNewbieGuideRequest(coroutineRequest: NetworkRequest<Any>) {
    // Same dispatch as timedRequest, used only on the unlimited path; null header and parameter
    // values are dropped before sending.
    suspend fun getResp(networkRequest: NetworkRequest<Any>): Response<String> {
        return RetrofitManager.getInstance().getService(BaseService::class.java).run {
            when (networkRequest.method) {
                NetworkRequest.Method.GET -> get(networkRequest.url, networkRequest.headers.filterValues { it != null }, networkRequest.params.filterValues { it != null })
                NetworkRequest.Method.POST -> post(networkRequest.url, networkRequest.headers.filterValues { it != null }, networkRequest.params.filterValues { it != null })
                NetworkRequest.Method.POST_JSON -> {
                    // A JSON POST sends the raw json string when it is not blank, and otherwise
                    // sends the non-null params as the body.
                    if (networkRequest.json.isNotBlank()) postJson(networkRequest.url, networkRequest.headers.filterValues { it != null }, networkRequest.json)
                    else postJson(networkRequest.url, networkRequest.headers.filterValues { it != null }, networkRequest.params.filterValues { it != null })
                }
            }
        }
    }
    // timeout 为 -1 时不限时
    val rawData = if (coroutineRequest.timeout == -1L) getResp(coroutineRequest) else {
        // The timeout is in milliseconds; e.g. 5000 cancels the call after five seconds and yields
        // null instead of throwing.
        withTimeoutOrNull(coroutineRequest.timeout) {
            timedRequest(coroutineRequest)
        }
    }
    if (rawData == null) {
        coroutineRequest.handleErr(Exception("请求超时"))
        return
    }
    handleSuccessResponse(coroutineRequest, rawData)
}

suspend fun timedRequest(request: NetworkRequest<Any>): Response<String> {
    return RetrofitManager.getInstance().getService(BaseService::class.java).run {
        when (request.method) {
            NetworkRequest.Method.GET -> get(
                request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null }
            )
            NetworkRequest.Method.POST -> post(
                request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null }
            )
            NetworkRequest.Method.POST_JSON -> {
                if (request.json.isNotBlank()) postJson(
                    request.url, request.headers.filterValues { it != null }, request.json
                ) else postJson(
                    request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null }
                )
            }
        }
    }
}

/**
 * Rejects a null body or a status outside 200-299, then lets ResultChecker compare the judge code
 * pair and pull out resultKey before it calls the success handler or mFailure.
 */
private fun handleSuccessResponse(
    networkRequest: NetworkRequest<Any>,
    response: Response<String>
) {
    val rawData = response.body()
    if (rawData == null || !response.isSuccessful) {
        networkRequest.handleErr(Exception("请求失败"))
        return
    }
    ResultChecker.checkWithAny(
        rawData,
        networkRequest.judgeCode.first,
        networkRequest.judgeCode.second,
        networkRequest.resultKey,
        ParsedResultHandler(networkRequest, rawData),
        networkRequest.mFailure
    )
}

private class ParsedResultHandler(
    private val request: NetworkRequest<Any>,
    private val rawData: String
) : (String) -> Unit {
    override fun invoke(result: String) {
        if (Boolean::class.javaObjectType.name == "java.lang.String") {
            request.mSuccess(result)
        } else {
            // A result that does not parse as a Boolean is logged with the raw body and reported
            // as failure -1.
            YJson.getObj(result, Boolean::class.javaObjectType)?.let {
                request.mSuccess(it)
            } ?: kotlin.run {
                LogUtils.httpDebug(request.url, rawData, result)
                request.mFailure("-1", "json解析失败")
            }
        }
    }
}
