/*
 * Runs a HomeCourseStatus NetworkRequest as a suspend call. It picks the BaseService call from the
 * request's method, and when a timeout is set it bounds that call by the timeout. The string body
 * is then checked by ResultChecker and parsed into HomeCourseStatus. Timeouts, HTTP errors,
 * missing bodies and unparseable data are logged and reported through mFailure with code "-1".
 */
package com.youdao.square.go.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.go.model.HomeCourseStatus
import com.youdao.yjson.YJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

class TabAdRequestCoroutine(private val request: NetworkRequest<HomeCourseStatus>) {

    /**
     * As an operator, an instance is called like a function inside a coroutine. Exceptions from
     * the service call are not caught here, so they reach the coroutine context, where a handler
     * such as TabAdExceptionHandler can report them.
     */
    suspend operator fun invoke(scope: CoroutineScope) {

        val response: Response<String>?

        // 超时为 -1 时不限制请求时间，否则超时后 response 为 null
        if (request.timeout == -1L) {

            val get = RetrofitManager.getInstance().getService(BaseService::class.java)

            response = when (request.method) {
                // Header and parameter entries with null values are dropped, so the service only
                // receives non-null entries.
                NetworkRequest.Method.GET -> get.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                NetworkRequest.Method.POST -> get.post(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                NetworkRequest.Method.POST_JSON -> {
                    // A non-blank json string is sent as the body; otherwise the filtered params
                    // map is passed to postJson instead.
                    if (request.json.isNotBlank()) {
                        get.postJson(request.url, request.headers.filterValues { it != null }, request.json)
                    } else {
                        get.postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                    }
                }
            }

        } else {

            // The request timeout is in milliseconds, e.g. 5000 cancels the block after five
            // seconds and yields null.
            response = withTimeoutOrNull(request.timeout) {

                val get = RetrofitManager.getInstance().getService(BaseService::class.java)

                return@withTimeoutOrNull when (request.method) {
                    NetworkRequest.Method.GET -> get.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                    NetworkRequest.Method.POST -> get.post(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                    NetworkRequest.Method.POST_JSON -> {
                        if (request.json.isNotBlank()) {
                            get.postJson(request.url, request.headers.filterValues { it != null }, request.json)
                        } else {
                            get.postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                        }
                    }
                }

            }

        }

        if (response == null) {
            // The exception is never thrown; it only supplies a message and stack trace for the
            // log.
            Exception("请求超时").run {
                val time = (System.currentTimeMillis() - request.createTime) / 1000f
                LogUtils.httpDebug(request.url, "msg: ${message}, 耗费时间：${time}s", stackTraceToString())
            }
            request.mFailure("-1", "请求超时")
            return
        }

        if (response.isSuccessful && response.body() != null) {
            val s = response.body()!!
            // This success handler parses its data argument into HomeCourseStatus and calls
            // mSuccess. When parsing yields null, it logs the raw body alongside the data and
            // fails with a JSON-parse message.
            ResultChecker.checkWithAny(s, request.judgeCode.first, request.judgeCode.second, request.resultKey, { data ->
                YJson.getObj(
                    data,
                    HomeCourseStatus::class.java
                )?.let {
                    request.mSuccess(it)
                } ?: run {
                    LogUtils.httpDebug(request.url, s, data)
                    request.mFailure("-1", "json解析失败")
                }
            }, request.mFailure)

        } else {
            // HTTP error statuses and empty bodies share this path and both report code "-1".
            Exception("请求失败").run {
                val time = (System.currentTimeMillis() - request.createTime) / 1000f
                LogUtils.httpDebug(request.url, "msg: ${message}, 耗费时间：${time}s", stackTraceToString())
            }
            request.mFailure("-1", "请求失败")
        }

    }

}
