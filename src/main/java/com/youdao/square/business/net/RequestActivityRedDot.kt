/*
 * Runs a red-dot request as a suspend call and routes the outcome into the request's callbacks.
 * requestActivityRedDot gets the response from getResponse, optionally under a timeout. A
 * successful body then goes to ResultChecker with a success handler that parses a Boolean.
 * Otherwise a failure with code "-1" is reported after the elapsed seconds are logged. getResponse
 * picks the BaseService call from the request method and drops null header and param values.
 */
package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.NetworkRequest.Method.GET
import com.youdao.square.base.utils.NetworkRequest.Method.POST
import com.youdao.square.base.utils.NetworkRequest.Method.POST_JSON
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

suspend fun requestActivityRedDot(coroutineRequest: NetworkRequest<Boolean>) {
    coroutineRequest.apply {
        // A timeout of -1 means the request is not time-limited
        val response = when (timeout) {
            -1L -> getResponse()
            else -> withTimeoutOrNull(timeout) {
                this@apply.getResponse()
            }
        }
        // withTimeoutOrNull yields null when the timeout runs out first, so null is treated as a
        // timeout; for example, with a timeout of 3000 and no reply by then, control lands here.
        if (response == null) {
            val e = Exception("请求超时")
            val time = (System.currentTimeMillis() - createTime) / 1000F
            LogUtils.httpDebug(url, "msg: ${e.message}, 耗费时间：${time}s", e.stackTraceToString())
            mFailure("-1", "请求超时")
        } else {
            // Only a 2xx response with a body reaches the result check; anything else is logged
            // and reported as a generic failure.
            if (response.body() != null && response.isSuccessful) {
                val body = response.body()!!
                ResultChecker.checkWithAny(
                    body,
                    judgeCode.first as String,
                    judgeCode.second,
                    resultKey,
                    { str: String ->
                        if (Boolean::class.javaObjectType.name == "java.lang.String") {
                            mSuccess(str as Boolean)
                        } else {
                            // The extracted result string is parsed into a Boolean. If parsing
                            // gives null, the whole body is logged next to the extracted string
                            // before a JSON-parse failure is reported.
                            YJson.getObj(str, Boolean::class.javaObjectType)?.let {
                                mSuccess(it)
                            } ?: let {
                                LogUtils.httpDebug(url, body, str)
                                mFailure("-1", "json解析失败")
                            }
                        }
                    },
                    mFailure
                )
            } else {
                val defaultThrowable = Exception("请求失败")
                val time = (System.currentTimeMillis() - createTime) / 1000F
                LogUtils.httpDebug(url, "msg: ${defaultThrowable.message}, 耗费时间：${time}s", defaultThrowable.stackTraceToString())
                mFailure("-1", "请求失败")
            }
        }
    }
}

// Drops the entries whose value is null
@Suppress("UNCHECKED_CAST")
private fun <K, V> Map<K, V?>.filterNotNull(): Map<K, V> = filterValues { it != null } as Map<K, V>

/**
 * Builds the service call from the request's method, url, headers and params, filtering both maps
 * so that no null value is passed on.
 */
private suspend fun NetworkRequest<*>.getResponse() =
    when (method) {
        GET -> {
            RetrofitManager.getInstance().getService(BaseService::class.java).get(
                url,
                headers.filterNotNull(),
                params.filterNotNull()
            )
        }
        POST -> {
            RetrofitManager.getInstance().getService(BaseService::class.java).post(
                url,
                headers.filterNotNull(),
                params.filterNotNull()
            )
        }
        // A non-blank json string becomes the POST_JSON body; a blank one falls back to posting
        // the filtered params map instead.
        POST_JSON -> if (json.isNotBlank()) RetrofitManager.getInstance().getService(BaseService::class.java).postJson(
            url, headers.filterNotNull(),
            json
        ) else RetrofitManager.getInstance().getService(
            BaseService::class.java
        ).postJson(url, headers.filterNotNull(), params.filterNotNull())
    }
