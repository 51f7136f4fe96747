/*
 * Sends the HTTP call described by a NetworkRequest<String> through the Retrofit BaseService and
 * routes the outcome to that request's mSuccess or mFailure callback. request() applies the
 * optional timeout and delegates the call to executeRequests(), which picks the service method by
 * request method and strips null headers and params with filterNotNullValues(). A timeout, a
 * non-successful status or a null body is logged with the seconds elapsed since createTime and
 * reported with code "-1". A successful body goes to ResultChecker.checkWithAny, which uses
 * judgeCode and resultKey to decide between the success lambda and mFailure.
 */
package com.youdao.square.course.player.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * 以普通 http 的方式请求，并且解析
 */
public suspend fun NetworkRequest<String>.request() {
    // A timeout of -1 runs the call with no limit; any other value is passed to withTimeoutOrNull
    // as milliseconds, which yields null when the limit expires.
    val requestTimeoutOrNull = when (timeout) {
        -1L -> this.executeRequests()
        else -> withTimeoutOrNull(timeout) {
            this@request.executeRequests()
        }
    }
    // Any null here is reported as a timeout; a request created 1500 ms earlier logs "耗费时间：1.5s".
    if (requestTimeoutOrNull == null) {
        Exception("请求超时").let { msg ->
            LogUtils.httpDebug(
                url,
                "msg: ${msg.message}, 耗费时间：${(System.currentTimeMillis() - this.createTime) / 1000f}s",
                msg.stackTraceToString()
            )
            this.mFailure.invoke("-1", "请求超时")
        }
        return
    }
    // A null body skips the status check and goes to the branch after ?:, even for a 2xx response.
    requestTimeoutOrNull.body()?.let { requestTimeoutOrNullBody ->
        if (requestTimeoutOrNull.isSuccessful) {
            // judgeCode.first is cast to String, so a non-String first element throws
            // ClassCastException here.
            ResultChecker.checkWithAny(
                requestTimeoutOrNullBody,
                judgeCode.first as String,
                judgeCode.second,
                resultKey,
                { result ->
                    when (String::class.java.name) {
                        "java.lang.String" -> {
                            this.mSuccess.invoke(result)
                        }
                        else -> {
                            val tResult = YJson.getObj(result, String::class.java)
                            if (tResult != null) {
                                this.mSuccess.invoke(tResult)
                            } else {
                                LogUtils.httpDebug(
                                    this@request.url,
                                    requestTimeoutOrNullBody,
                                    result
                                )
                                this@request.mFailure.invoke("-1", "json解析失败")
                            }
                        }
                    }
                },
                this.mFailure
            )

        } else {
            Exception("请求失败").let { msg ->
                LogUtils.httpDebug(
                    url,
                    "msg: ${msg.message}, 耗费时间：${(System.currentTimeMillis() - this.createTime) / 1000f}s",
                    msg.stackTraceToString()
                )
                this.mFailure.invoke("-1", "请求失败")
            }
        }
    } ?: let {
        Exception("请求失败").let { msg ->
            LogUtils.httpDebug(
                url,
                "msg: ${msg.message}, 耗费时间：${(System.currentTimeMillis() - this.createTime) / 1000f}s",
                msg.stackTraceToString()
            )
            this.mFailure.invoke("-1", "请求失败")
        }
    }
}

/**
 * The service is fetched from RetrofitManager on each call; null-valued headers and params are
 * removed before sending.
 */
private suspend inline fun NetworkRequest<String>.executeRequests(): Response<String>? {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    return when (method) {
        NetworkRequest.Method.GET -> service.get(
            url,
            headers.filterNotNullValues(),
            params.filterNotNullValues()
        )
        NetworkRequest.Method.POST -> service.post(
            url,
            headers.filterNotNullValues(),
            params.filterNotNullValues()
        )
        // A non-blank json string is sent as the raw body; a blank one falls back to sending the
        // params map.
        NetworkRequest.Method.POST_JSON -> {
            if (this.json.isBlank()) {
                service.postJson(
                    url,
                    headers.filterNotNullValues(),
                    params.filterNotNullValues()
                )
            } else {
                service.postJson(
                    url,
                    headers.filterNotNullValues(),
                    this.json
                )
            }
        }
    }
}

// Drops the entries whose value is null, keeping insertion order.
private inline fun <K, V : Any> Map<out K, V?>.filterNotNullValues(): Map<K, V> {
    val result = LinkedHashMap<K, V>()
    for ((key, value) in this) {
        if (value != null) {
            result[key] = value
        }
    }
    return result
}
