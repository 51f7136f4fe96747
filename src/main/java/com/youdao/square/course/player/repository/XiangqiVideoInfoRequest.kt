/*
 * Performs a NetworkRequest for VideoInfo as a suspend call instead of through a callback. It
 * picks the BaseService method from the request's method and awaits the response, optionally under
 * a time limit. It then applies the same checks and parsing as the callback variant, reporting
 * through the request's mSuccess or mFailure.
 */
package com.youdao.square.course.player.repository

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.NetworkRequest.Method
import com.youdao.square.base.utils.NetworkRequest.Method.GET
import com.youdao.square.base.utils.NetworkRequest.Method.POST
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.course.player.model.VideoInfo
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 协程方式发起请求，并将结果解析为 {@link VideoInfo}
 */
class XiangqiVideoInfoRequest(private val request: NetworkRequest<VideoInfo>) {

    /**
     * Must be called from a coroutine; the result is delivered through the request's callbacks
     * rather than returned.
     */
    suspend fun execute() {
        // A timeout of -1 means no limit, so the call is awaited directly; any other value is used
        // as milliseconds for withTimeoutOrNull.
        val response = if (request.timeout == -1L) {
            RetrofitManager.getInstance().getService(BaseService::class.java)
                .let { service ->
                    when (request.method) {
                        // Null-valued headers and params are dropped before sending, e.g. {"a" to
                        // "1", "b" to null} becomes {"a" to "1"}.
                        GET ->
                            service.get(
                                request.url,
                                request.headers.filterValues { it != null },
                                request.params.filterValues { it != null })

                        POST ->
                            service.post(
                                request.url,
                                request.headers.filterValues { it != null },
                                request.params.filterValues { it != null }
                            )

                        // A non-blank json string is sent as the body; an empty or whitespace-only
                        // one falls back to posting the params map through postJson.
                        Method.POST_JSON -> {
                            if (request.json.isNotBlank())
                                service.postJson(
                                    request.url, request.headers.filterValues { it != null },
                                    request.json
                                )
                            else
                                service.postJson(
                                    request.url,
                                    request.headers.filterValues { it != null },
                                    request.params.filterValues { it != null }
                                )

                        }
                    }
                }
        } else {
            // Same dispatch as the branch above. When the limit elapses, withTimeoutOrNull cancels
            // the call and yields null.
            withTimeoutOrNull(request.timeout) {
                RetrofitManager.getInstance().getService(BaseService::class.java)
                    .let { service ->
                        when (request.method) {
                            GET ->
                                service.get(
                                    request.url,
                                    request.headers.filterValues { it != null },
                                    request.params.filterValues { it != null })

                            POST ->
                                service.post(
                                    request.url,
                                    request.headers.filterValues { it != null },
                                    request.params.filterValues { it != null }
                                )

                            Method.POST_JSON -> {
                                if (request.json.isNotBlank()) {
                                    service.postJson(
                                        request.url,
                                        request.headers.filterValues { it != null },
                                        request.json
                                    )
                                } else {
                                    service.postJson(
                                        request.url,
                                        request.headers.filterValues { it != null },
                                        request.params.filterValues { it != null }
                                    )
                                }

                            }
                        }
                    }
            }
        }
        // A null response is reported as a timeout; it is logged with the elapsed seconds and does
        // not reach the body checks.
        if (response == null) {
            val exception = Exception("请求超时")
            val time = (System.currentTimeMillis() - request.createTime) / 1000.0f
            LogUtils.httpDebug(
                request.url,
                "msg: ${exception.message}, 耗费时间：${time}s",
                exception.stackTraceToString()
            )
            request.mFailure.invoke("-1", "请求超时")
        } else {

            val body = response.body()
            val isSuccessful = response.isSuccessful

            // Retrofit's isSuccessful covers only HTTP 200–299, so any other status, or a missing
            // body, becomes a "-1" failure.
            if (body == null || !isSuccessful) {
                val exception = Exception("请求失败")
                // Elapsed seconds since the request was created, e.g. 1200 ms gives 1.2s.
                val time = (System.currentTimeMillis() - request.createTime) / 1000.0f
                LogUtils.httpDebug(
                    request.url,
                    "msg: ${exception.message}, 耗费时间：${time}s",
                    exception.stackTraceToString()
                )
                request.mFailure.invoke("-1", "请求失败")
            } else {
                // The first element of judgeCode is cast to String and must hold one, or the cast
                // throws. The checker's own failures go straight to mFailure.
                ResultChecker.checkWithAny(
                    body,
                    request.judgeCode.first as String,
                    request.judgeCode.second,
                    request.resultKey,
                    {
                        val obj = if (VideoInfo::class.java.name != String::class.java.name) {
                            // 结果解析
                            val result = YJson.getObj(
                                it,
                                VideoInfo::class.java
                            )
                            result
                        } else {
                            it as VideoInfo
                        }
                        // A null parse result is logged with the raw body and the extracted value,
                        // then reported as a JSON parse failure.
                        if (obj != null) {
                            request.mSuccess.invoke(obj)
                        } else {
                            LogUtils.httpDebug(request.url, body, it)
                            request.mFailure.invoke("-1", "json解析失败")
                        }
                    },
                    request.mFailure
                )
            }
        }
    }
}
