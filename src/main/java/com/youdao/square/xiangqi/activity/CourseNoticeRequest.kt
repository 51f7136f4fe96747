/*
 * Runs a NetworkRequest inside a coroutine and routes the outcome to the request's callbacks.
 * sendRequest picks the BaseService call that matches the request method. courseNoticeRequest
 * wraps that call in an optional timeout, then passes a successful body through ResultChecker with
 * the judge code and result key. A timeout, a non-2xx status or a null body is logged with the
 * elapsed seconds and reported to mFailure with code "-1".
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

// Sends the request by its method, dropping null headers and params
private suspend fun NetworkRequest<*>.sendRequest(): Response<String> {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    return when (method) {
        NetworkRequest.Method.GET -> service.get(
            url,
            headers.filterValues { it != null },
            params.filterValues { it != null }
        )
        NetworkRequest.Method.POST -> service.post(
            url,
            headers.filterValues { it != null },
            params.filterValues { it != null }
        )
        // For POST_JSON, a non-blank json string is sent as the body; otherwise the non-null
        // params are posted in its place.
        NetworkRequest.Method.POST_JSON -> if (json.isNotBlank()) {
            service.postJson(
                url,
                headers.filterValues { it != null },
                json
            )
        } else {
            service.postJson(
                url,
                headers.filterValues { it != null },
                params.filterValues { it != null }
            )
        }
    }
}

suspend fun courseNoticeRequest(coroutineRequest: NetworkRequest<String>) {
    // A timeout of -1 turns off the limit. Any other value is taken as milliseconds by
    // withTimeoutOrNull, which yields null if the call has not finished; for example, 3000 gives
    // up after three seconds.
    val response = if (coroutineRequest.timeout == -1L) {
        coroutineRequest.sendRequest()
    } else {
        withTimeoutOrNull(coroutineRequest.timeout) {
            coroutineRequest.sendRequest()
        }
    }
    // Null can come only from the timeout branch, because sendRequest itself returns a non-null
    // Response.
    if (response == null) {
        val e: Throwable = Exception("请求超时")
        val time: Float = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000.0f
        LogUtils.httpDebug(
            coroutineRequest.url,
            "msg: ${e.message}, 耗费时间：${time}s",
            e.stackTraceToString()
        )
        coroutineRequest.mFailure("-1", "请求超时")
    } else {
        coroutineRequest.apply {
            val responseStr = response.body()
            if (responseStr != null && response.isSuccessful) {
                // The first judge-code element must be a String, or the cast throws
                // ClassCastException before ResultChecker runs.
                ResultChecker.checkWithAny(
                    responseStr,
                    judgeCode.first as String,
                    judgeCode.second,
                    resultKey,
                    {
                        // When the target class is String, the checked result text goes to
                        // mSuccess unchanged. Otherwise YJson parses it, and a null parse is
                        // reported as a failure after the raw body is logged.
                        if (String::class.java.name == "java.lang.String") {
                            @Suppress("UNCHECKED_CAST")
                            mSuccess(it)
                        } else {
                            val bean: String? = YJson.getObj(it, String::class.java)
                            if (bean != null) {
                                mSuccess(bean)
                            } else {
                                LogUtils.httpDebug(url, responseStr, it)
                                mFailure("-1", "json解析失败")
                            }
                        }
                    },
                    mFailure
                )
            } else {
                val e: Throwable = Exception("请求失败")
                val time: Float =
                    (System.currentTimeMillis() - createTime) / 1000.0f
                LogUtils.httpDebug(
                    url,
                    "msg: ${e.message}, 耗费时间：${time}s",
                    e.stackTraceToString()
                )
                mFailure("-1", "请求失败")
            }

        }
    }
}
