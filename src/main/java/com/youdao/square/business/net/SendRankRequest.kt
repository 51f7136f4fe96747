/*
 * Runs a NetworkRequest as a suspend call and sends the outcome to its mSuccess or mFailure
 * callbacks, using the same result handling as RankResponseCallback. The request's method picks
 * the BaseService call: GET, form POST, or JSON POST. A JSON POST sends either the raw json string
 * or the params map. When a timeout is set, the call runs inside withTimeoutOrNull, and an expired
 * call becomes a timeout failure. A usable response goes through ResultChecker with the judge-code
 * pair and the result key.
 */
package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun sendRankRequest(request: NetworkRequest<String>) {
    // A timeout of -1 means the request runs without a time limit
    val response = if (request.timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            NetworkRequest.Method.GET -> {
                // Headers and params with null values are dropped first, so only entries that have
                // values are sent.
                service.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            }

            NetworkRequest.Method.POST -> {
                service.post(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            }

            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string takes priority. Otherwise the params map is posted as
                // the JSON body.
                if (request.json.isNotBlank()) {
                    service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
                } else {
                    service.postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                }
            }
        }
    } else {
        // The timeout is in milliseconds: 5000 cancels the call after five seconds and yields
        // null. A zero or negative value other than -1 yields null at once, which is then reported
        // as a timeout.
        withTimeoutOrNull(request.timeout) {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {
                NetworkRequest.Method.GET -> {
                    service.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                }

                NetworkRequest.Method.POST -> {
                    service.post(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                }

                NetworkRequest.Method.POST_JSON -> {
                    if (request.json.isNotBlank()) {
                        service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
                    } else {
                        service.postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                    }
                }
            }
        }
    }

    // A null here is reported as a timeout with code -1, after logging the seconds elapsed since
    // createTime.
    if (response == null) {
        val exception = Exception("请求超时")
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000.0f}s", exception.stackTraceToString())
        request.mFailure.invoke("-1", "请求超时")
    } else {
        val body = response.body()
        // Only a non-null body together with a successful status reaches ResultChecker. A null
        // body or an error status falls through to the generic failure below, and the body content
        // is never examined.
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                request.judgeCode.first,
                request.judgeCode.second,
                request.resultKey,
                {
                    if (String::class.java.name == "java.lang.String") {
                        request.mSuccess.invoke(it)
                    } else {
                        YJson.getObj(it, String::class.java)?.let { result ->
                            request.mSuccess.invoke(result)
                        } ?: run {
                            LogUtils.httpDebug(request.url, body, it)
                            request.mFailure.invoke("-1", "json解析失败")
                        }
                    }
                },
                request.mFailure
            )
        } else {
            val exception = Exception("请求失败")
            LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000.0f}s", exception.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        }
    }
}
