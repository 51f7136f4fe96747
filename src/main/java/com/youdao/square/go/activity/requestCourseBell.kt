/*
 * Sends a NetworkRequest<String> through the Retrofit BaseService and routes the outcome to the
 * request's callbacks. A local send() picks the call from the method. The call then runs with or
 * without a time limit, and one of three paths follows: timeout, HTTP failure or null body, or
 * checking by ResultChecker.
 */
package com.youdao.square.go.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

suspend fun CoroutineScope.requestCourseBell(request: NetworkRequest<String>) {
    // Headers and params pass through filterNotNullValues, so entries whose value is null are left
    // out of the call.
    suspend fun send(): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (request.method) {
            NetworkRequest.Method.GET -> {
                service.get(
                    url = request.url,
                    map = request.headers.filterNotNullValues(),
                    params = request.params.filterNotNullValues()
                )
            }

            NetworkRequest.Method.POST -> {
                service.post(
                    url = request.url,
                    map = request.headers.filterNotNullValues(),
                    params = request.params.filterNotNullValues()
                )
            }

            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string is sent as the body as it is. Otherwise the params map
                // is sent instead, e.g. params {a=1, b=null} sends only a=1.
                if (request.json.isNotBlank()) {
                    service.postJson(
                        url = request.url,
                        map = request.headers.filterNotNullValues(),
                        data = request.json
                    )
                } else {
                    service.postJson(
                        url = request.url,
                        map = request.headers.filterNotNullValues(),
                        data = request.params.filterNotNullValues()
                    )
                }
            }
        }
    }
    // timeout == -1 means no time limit
    val response = if (request.timeout == -1L) {
        send()
    } else {
        // withTimeoutOrNull gives null when request.timeout milliseconds pass before send()
        // finishes. A zero or negative value other than -1 gives null at once.
        withTimeoutOrNull(request.timeout) { send() }
    }
    if (response == null) {
        val elapsed = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(
            request.url,
            "msg: 请求超时, 耗费时间：${elapsed}s",
            Exception("请求超时").stackTraceToString()
        )
        request.mFailure("-1", "请求超时")
        return
    }
    val result = response.body()
    // A non-2xx status fails even when a body is present, and a 2xx response with a null body
    // fails too.
    if (result == null || !response.isSuccessful) {
        val elapsed = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(
            request.url,
            "msg: 请求失败, 耗费时间：${elapsed}s",
            Exception("请求失败").stackTraceToString()
        )
        request.mFailure("-1", "请求失败")
    } else {
        // The body goes to ResultChecker with judgeCode's two values, resultKey and both
        // callbacks.
        ResultChecker.checkWithAny(
            result,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            CourseBellResultCallback(request, result),
            request.mFailure
        )
    }
}

/**
 * Copies the non-null entries into a new map. An empty or all-null map yields an empty map.
 */
private fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    val tempMap = mutableMapOf<K, V>()
    forEach { (t, u) ->
        if (u != null) {
            tempMap[t] = u
        }
    }
    return tempMap
}
