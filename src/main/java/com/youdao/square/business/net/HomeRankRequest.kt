/*
 * Performs a NetworkRequest as a suspending call and delivers a Boolean result through the
 * request's callbacks. The method field picks the service call (GET, form POST or JSON POST),
 * headers and params are passed as maps with null values dropped, and a timeout other than -1
 * wraps the call in withTimeoutOrNull. The response then follows the same route as in the
 * asynchronous callback: its body is checked by ResultChecker and parsed with YJson into mSuccess,
 * or the problem is logged and sent to mFailure with code "-1" for timeouts, HTTP errors and parse
 * errors. Exceptions thrown by the service call itself are not caught here.
 */
package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 默认网络请求
 */
suspend fun homeRankRequest(
    /**
     * 请求
     * 如果json体不为空，则设置为json，否则设置键值对
     */
    request: NetworkRequest<Boolean>
) {
    // 发送请求，设置了超时时间时超时返回null
    val response = if (request.timeout == -1L) {
        // A timeout of -1 disables the limit, so the call runs until the service returns or
        // throws.
        RetrofitManager.getInstance().getService(BaseService::class.java).run {
            when (request.method) {
                NetworkRequest.Method.GET -> get(
                    request.url,
                    request.headers.mapNotNull {
                        // Entries with a null value are dropped before the map is sent, e.g.
                        // headers {a=1, b=null} become {a=1}; the same filtering is applied to
                        // every headers and params map below.
                        it.value?.let { it1 ->
                            Pair(it.key, it1)
                        }
                    }.toMap(),
                    request.params.mapNotNull {
                        it.value?.let { it1 ->
                            Pair(it.key, it1)
                        }
                    }.toMap()
                )
                NetworkRequest.Method.POST -> post(
                    request.url,
                    request.headers.mapNotNull {
                        it.value?.let { it1 ->
                            Pair(it.key, it1)
                        }
                    }.toMap(),
                    request.params.mapNotNull {
                        it.value?.let { it1 ->
                            Pair(it.key, it1)
                        }
                    }.toMap()
                )
                // Only a non-blank json string is sent as the raw body; an empty or
                // whitespace-only string falls back to the postJson overload that takes the params
                // map.
                NetworkRequest.Method.POST_JSON ->
                    if (request.json.isNotBlank())
                        postJson(
                            request.url,
                            request.headers.mapNotNull {
                                it.value?.let { it1 ->
                                    Pair(it.key, it1)
                                }
                            }.toMap(),
                            request.json
                        )
                    else
                        postJson(
                            request.url,
                            request.headers.mapNotNull {
                                it.value?.let { it1 ->
                                    Pair(it.key, it1)
                                }
                            }.toMap(),
                            request.params.mapNotNull {
                                it.value?.let { it1 ->
                                    Pair(it.key, it1)
                                }
                            }.toMap()
                        )
            }
        }
    } else {
        // withTimeoutOrNull cancels the call after request.timeout milliseconds and yields null
        // instead of throwing, e.g. a timeout of 5000 against a server that needs longer gives
        // null.
        withTimeoutOrNull(request.timeout) {
            RetrofitManager.getInstance().getService(BaseService::class.java).run {
                when (request.method) {
                    NetworkRequest.Method.GET -> get(
                        request.url,
                        request.headers.mapNotNull {
                            it.value?.let { it1 ->
                                Pair(it.key, it1)
                            }
                        }.toMap(),
                        request.params.mapNotNull {
                            it.value?.let { it1 ->
                                Pair(it.key, it1)
                            }
                        }.toMap()
                    )
                    NetworkRequest.Method.POST -> post(
                        request.url,
                        request.headers.mapNotNull {
                            it.value?.let { it1 ->
                                Pair(it.key, it1)
                            }
                        }.toMap(),
                        request.params.mapNotNull {
                            it.value?.let { it1 ->
                                Pair(it.key, it1)
                            }
                        }.toMap()
                    )
                    NetworkRequest.Method.POST_JSON ->
                        if (request.json.isNotBlank())
                            postJson(
                                request.url,
                                request.headers.mapNotNull {
                                    it.value?.let { it1 ->
                                        Pair(it.key, it1)
                                    }
                                }.toMap(),
                                request.json
                            )
                        else
                            postJson(
                                request.url,
                                request.headers.mapNotNull {
                                    it.value?.let { it1 ->
                                        Pair(it.key, it1)
                                    }
                                }.toMap(),
                                request.params.mapNotNull {
                                    it.value?.let { it1 ->
                                        Pair(it.key, it1)
                                    }
                                }.toMap()
                            )
                }
            }
        }
    }

    // A null response is reported as a timeout, and the return keeps the body checks below from
    // running on it.
    if (response == null) {
        val throwable = Exception("请求超时")
        val since = (System.currentTimeMillis() - request.createTime).toFloat() / 1000
        LogUtils.httpDebug(
            request.url,
            "msg: ${throwable.message}, 耗费时间：${since}s",
            throwable.stackTraceToString()
        )
        request.mFailure("-1", "请求超时")
        return
    }

    val body = response.body()
    // A 2xx status alone is not enough: a null body also falls through to the generic failure
    // branch.
    if (body != null && response.isSuccessful) {
        // ResultChecker receives the judge code pair, the result key, the parsing lambda and
        // mFailure; only the json it passes to the lambda is parsed here.
        ResultChecker.checkWithAny(
            body,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            { json ->
                if (Boolean::class.java.name == "java.lang.String") {
                    request.mSuccess(json as Boolean)
                } else {
                    val result = YJson.getObj(json, Boolean::class.java)
                    // A null parse result is logged with the full body and the extracted json,
                    // then reported as a json parse failure instead of calling mSuccess.
                    if (result == null) {
                        LogUtils.httpDebug(
                            request.url,
                            body,
                            json
                        )
                        request.mFailure("-1", "json解析失败")
                    } else {
                        request.mSuccess(result)
                    }
                }
            },
            request.mFailure
        )
    } else {
        val throwable = Exception("请求失败")
        // Elapsed seconds, e.g. 2300 ms since createTime gives 2.3; the logged stack trace comes
        // from the exception built just above, so it shows this function, not the point where the
        // request failed.
        val since = (System.currentTimeMillis() - request.createTime).toFloat() / 1000
        LogUtils.httpDebug(
            request.url,
            "msg: ${throwable.message}, 耗费时间：${since}s",
            throwable.stackTraceToString()
        )
        request.mFailure("-1", "请求失败")
    }
}
