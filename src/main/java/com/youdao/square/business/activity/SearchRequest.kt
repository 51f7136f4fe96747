/*
 * Runs a friend-search HTTP call described by a NetworkRequest and routes the outcome to its
 * success or failure callback. The request's method selects GET, form POST or JSON POST on the
 * Retrofit BaseService, and null-valued headers and params are dropped first. A timeout of -1
 * means no limit; any other value caps the call through withTimeoutOrNull. A timeout, an HTTP
 * error or an empty body is logged with the elapsed time and reported as a failure. A usable body
 * goes to ResultChecker and is then parsed into FriendSearchModel.
 */
package com.youdao.square.business.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.friend.FriendSearchModel
import com.youdao.yjson.YJson

import kotlinx.coroutines.withTimeoutOrNull

import retrofit2.Response

/**
 * 去掉值为 null 的条目
 */
@Suppress("UNCHECKED_CAST")
private fun <K, V> Map<K, V?>.filterNotNullValues(): Map<K, V> = filterValues { it != null } as Map<K, V>

/**
 * 执行搜索网络请求
 */
suspend fun performSearchRequest(request: NetworkRequest<FriendSearchModel>) {
    // Only -1L skips the limit. Any other value is given to withTimeoutOrNull in milliseconds,
    // which yields null when time runs out, and yields null at once for zero or other negative
    // values.
    val result: Response<String>? = if (request.timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            NetworkRequest.Method.GET -> {
                service.get(request.url, request.headers.filterNotNullValues(), request.params.filterNotNullValues())
            }
            NetworkRequest.Method.POST -> {
                service.post(request.url, request.headers.filterNotNullValues(), request.params.filterNotNullValues())
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string is sent as the body; otherwise the filtered params are
                // posted as JSON instead.
                if (request.json.isNotBlank()) {
                    service.postJson(request.url, request.headers.filterNotNullValues(), request.json)
                } else {
                    service.postJson(
                        request.url,
                        request.headers.filterNotNullValues(),
                        request.params.filterNotNullValues()
                    )
                }
            }
        }
    } else {
        withTimeoutOrNull(request.timeout) {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {
                NetworkRequest.Method.GET -> {
                    service.get(
                        request.url,
                        request.headers.filterNotNullValues(),
                        request.params.filterNotNullValues()
                    )
                }
                NetworkRequest.Method.POST -> {
                    service.post(
                        request.url,
                        request.headers.filterNotNullValues(),
                        request.params.filterNotNullValues()
                    )
                }
                NetworkRequest.Method.POST_JSON -> {
                    if (request.json.isNotBlank()) {
                        service.postJson(request.url, request.headers.filterNotNullValues(), request.json)
                    } else {
                        service.postJson(
                            request.url,
                            request.headers.filterNotNullValues(),
                            request.params.filterNotNullValues()
                        )
                    }
                }
            }
        }
    }
    // Null here is treated as a timeout. Elapsed time is logged in seconds; for example, a request
    // created 3200 ms earlier logs 3.2s.
    if (result == null) {
        val e = Exception("请求超时")
        val timeConsume = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url, "msg: ${e.message}, 耗费时间：${timeConsume}s",
            e.stackTraceToString()
        )
        request.mFailure.invoke("-1", "请求超时")
        return
    }
    val body = result.body()

    // A non-successful status and a missing body are reported as the same failure, even if the
    // body is present.
    if (body == null || !result.isSuccessful) {
        val e = Exception("请求失败")
        val timeConsume = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url, "msg: ${e.message}, 耗费时间：${timeConsume}s",
            e.stackTraceToString()
        )
        request.mFailure.invoke("-1", "请求失败")
        return
    }
    // The body, judgeCode's two values and resultKey go to ResultChecker together with the parsing
    // lambda below and the request's own failure callback.
    ResultChecker.checkWithAny(
        body,
        request.judgeCode.first, request.judgeCode.second,
        request.resultKey,
        { jsonResult ->
            if (FriendSearchModel::class.java.name == "java.lang.String") {
                request.mSuccess.invoke(jsonResult as FriendSearchModel)
            } else {
                // A null parse result is logged with both the raw body and the extracted JSON, and
                // is reported as a parse failure.
                val result = YJson.getObj(jsonResult, FriendSearchModel::class.java)
                if (result != null) {
                    request.mSuccess.invoke(result)
                } else {
                    LogUtils.httpDebug(request.url, body, jsonResult)
                    request.mFailure.invoke("-1", "json解析失败")
                }
            }
        },
        request.mFailure
    )
}
