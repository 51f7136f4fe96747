/*
 * Sends a NetworkRequest through the shared Retrofit BaseService and routes the outcome to the
 * request's mSuccess or mFailure callback. The method picks GET, form POST or JSON POST, and
 * null-valued headers and params are dropped before each call. A timeout of -1 runs the call
 * unbounded; any other value wraps it in withTimeoutOrNull, so a timeout shows up as a null
 * response. A usable body passes through ResultChecker, and its payload is delivered as-is for
 * String or parsed with YJson otherwise.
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
 * Inline with a reified T lets the success branch read T::class.java at runtime to choose between
 * passing the string on and parsing JSON.
 */
suspend inline fun <reified T> performRequest(request: NetworkRequest<T>) {
    // Only exactly -1L skips the timeout; 0 or a negative value makes withTimeoutOrNull return
    // null at once, which is then reported as a timeout.
    val response = if (request.timeout == -1L) {
        // 不设置超时
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
                NetworkRequest.Method.GET -> service.get(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )

                NetworkRequest.Method.POST -> service.post(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )

                // A non-blank json string wins; the params map is sent only when json is blank.
                NetworkRequest.Method.POST_JSON -> if (!request.json.isBlank()) {
                    // postJson,传入请求参数json数据
                    service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
                } else {
                    // postJson,普通参数
                    service.postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null }
                    )
                }
        }
    } else {
        // 设置超时
        withTimeoutOrNull(request.timeout) {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {

                NetworkRequest.Method.GET -> service.get(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )

                NetworkRequest.Method.POST -> service.post(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )

                NetworkRequest.Method.POST_JSON -> if (!request.json.isBlank()) {
                    // postJson,传入请求参数json数据
                    service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
                } else {
                    // postJson,普通参数
                    service.postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null }
                    )
                }
            }
        }
    }

    // 处理请求结果
    if (response == null) {
        // 超时
        val t = Exception("请求超时")
        with(request) {
            // Seconds since the request was created, e.g. 2500 ms logs as 2.5s.
            val cost = (System.currentTimeMillis() - createTime) / 1000f
            LogUtils.httpDebug(
                url, "msg: ${t.message}, 耗费时间：${cost}s", t.stackTraceToString()
            )
            mFailure.invoke("-1", "请求超时")
        }
        return
    }
    val result = response.body()
    // A null body fails even with a 2xx status, and a non-2xx status fails even with a body.
    if (result != null && response.isSuccessful) {
        // judgeCode.first must be a String here, because the cast fails otherwise.
        ResultChecker.checkWithAny(
            result,
            request.judgeCode.first as String,
            request.judgeCode.second,
            request.resultKey,
            onSuccess@{
                val type = T::class.java.name
                if (type == "java.lang.String") {
                    request.mSuccess.invoke(it as T)
                    return@onSuccess
                }
                // This inner response shadows the Retrofit one, so result in the log below is
                // still the raw body.
                val response = YJson.getObj(it, T::class.java)
                if (response != null) {
                    request.mSuccess.invoke(response)
                } else {
                    with(request) {
                        LogUtils.httpDebug(url, result, it)
                        mFailure.invoke("-1", "json解析失败")
                    }
                }
            },
            request.mFailure,
        )
    } else {
        // 请求失败
        val t = Exception("请求失败")
        with(request) {
            val cost = (System.currentTimeMillis() - createTime) / 1000f
            LogUtils.httpDebug(
                url, "msg: ${t.message}, 耗费时间：${cost}s", t.stackTraceToString()
            )
            mFailure.invoke("-1", "请求失败")
        }
    }
}
