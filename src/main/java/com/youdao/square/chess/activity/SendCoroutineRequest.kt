/*
 * Sends a NetworkRequest for an AI review count as a suspending Retrofit call and reports the
 * outcome through the request's callbacks, in the same way as NormalRequestCallback. The
 * BaseService endpoint is chosen from request.method, and the call can be bounded by a timeout. A
 * timeout, an empty or unsuccessful response, or an unparseable result each end in mFailure with
 * code -1. A checked and parsed body ends in mSuccess.
 */
package com.youdao.square.chess.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.NetworkRequest.Method.GET
import com.youdao.square.base.utils.NetworkRequest.Method.POST
import com.youdao.square.base.utils.NetworkRequest.Method.POST_JSON
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.chess.model.ChessAiCountModel
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun sendCoroutineRequest(request: NetworkRequest<ChessAiCountModel>) {
    // A timeout of -1 means no limit. Any other value runs the same dispatch inside
    // withTimeoutOrNull, which yields null once that many milliseconds pass, or at once for zero
    // or negative values. So response can be null only on timeout.
    val response = if (request.timeout == -1L) {
        //无超时协程请求
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            GET -> {
                // Null-valued headers and params are dropped before the call, so {a=1, b=null}
                // becomes {a=1} and the service receives only non-null values.
                service.get(request.url, request.headers.filterValues { it != null }
                    .mapValues { it.value!! }, request.params.filterValues { it != null }
                    .mapValues { it.value!! })
            }

            POST -> {
                service.post(request.url, request.headers.filterValues { it != null }
                    .mapValues { it.value!! }, request.params.filterValues { it != null }
                    .mapValues { it.value!! })
            }

            POST_JSON -> {
                // A non-blank json string is sent as the body. Otherwise the params map is posted
                // as JSON instead.
                if (request.json.isNotBlank()) {
                    service.postJson(request.url, request.headers.filterValues { it != null }
                        .mapValues { it.value!! }, request.json)
                } else {
                    service.postJson(request.url, request.headers.filterValues { it != null }
                        .mapValues { it.value!! }, request.params.filterValues { it != null }
                        .mapValues { it.value!! })
                }
            }
        }
    } else {
        //有超时协程请求
        withTimeoutOrNull(request.timeout) {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {
                GET -> {
                    service.get(request.url, request.headers.filterValues { it != null }
                        .mapValues { it.value!! }, request.params.filterValues { it != null }
                        .mapValues { it.value!! })
                }

                POST -> {
                    service.post(request.url, request.headers.filterValues { it != null }
                        .mapValues { it.value!! }, request.params.filterValues { it != null }
                        .mapValues { it.value!! })
                }

                POST_JSON -> {
                    if (request.json.isNotBlank()) {
                        service.postJson(request.url, request.headers.filterValues { it != null }
                            .mapValues { it.value!! }, request.json)
                    } else {
                        service.postJson(request.url, request.headers.filterValues { it != null }
                            .mapValues { it.value!! }, request.params.filterValues { it != null }
                            .mapValues { it.value!! })
                    }
                }
            }
        }
    }

    // This is reached only from the timed branch. The timeout is logged with the elapsed time, and
    // the request fails without reading any body.
    if (response == null) {
        val exception = Exception("请求超时")
        val useTime = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${useTime}s",
            exception.stackTraceToString()
        )
        request.mFailure.invoke("-1", "请求超时")
        return
    }

    val responseBody = response.body()
    // A missing body or a non-2xx status counts as failure, even if the other check passes.
    if (responseBody == null || !response.isSuccessful) {
        val exception = Exception("请求失败")
        val useTime = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${useTime}s",
            exception.stackTraceToString()
        )
        request.mFailure.invoke("-1", "请求失败")
    } else {
        // ResultChecker receives the body together with the judgeCode pair and resultKey. Its
        // rejections go straight to mFailure, and its success handler gets the extracted json.
        ResultChecker.checkWithAny(
            responseBody,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            resultHandler = { json ->
                @Suppress("CAST_NEVER_SUCCEEDS")
                if (ChessAiCountModel::class.java.name == String::class.java.name) {
                    request.mSuccess.invoke(json as ChessAiCountModel)
                } else {
                    // The extracted json is parsed into a ChessAiCountModel. A null result logs
                    // the raw body beside it and fails as a parse error.
                    val obj = YJson.getObj(json, ChessAiCountModel::class.java)
                    if (obj != null) {
                        request.mSuccess.invoke(obj)
                    } else {
                        LogUtils.httpDebug(request.url, responseBody, json)
                        request.mFailure.invoke("-1", "json解析失败")
                    }
                }
            },
            resultHandlerFail = request.mFailure
        )

    }
}
