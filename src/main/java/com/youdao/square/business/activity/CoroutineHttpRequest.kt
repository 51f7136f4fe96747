/*
 * Sends a NetworkRequest from a coroutine through BaseService and reports the result through the
 * request's mSuccess or mFailure. With timeout -1 the call is built inline and awaited without
 * limit; any other value runs the same method switch in timedRequest under withTimeoutOrNull. A
 * null response is reported as a timeout, otherwise the body and status are checked before
 * ResultChecker picks success or failure. Each failure logs the URL with seconds elapsed since
 * createTime and passes code "-1".
 */
package com.youdao.square.business.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * 协程请求
 */
internal suspend fun NetworkRequest<String>.coroutineHttpRequest() {
    // -1 means no time limit; withTimeoutOrNull treats zero or below as already expired, so
    // timeout 0 ends as a timeout.
    val resp: Response<String>? = if (timeout == -1L) {
        val baseService =
            RetrofitManager.getInstance().getService(BaseService::class.java)
        when (this.method) {
            NetworkRequest.Method.GET -> {
                baseService.get(
                    this.url,
                    this.headers.mapNotNull {
                        if (it.value != null) {
                            return@mapNotNull it.key to it.value!!
                        }
                        return@mapNotNull null
                    }.toMap(),
                    this.params.mapNotNull {
                        if (it.value != null) {
                            return@mapNotNull it.key to it.value!!
                        }
                        return@mapNotNull null
                    }.toMap(),
                )
            }
            NetworkRequest.Method.POST -> {
                baseService.post(
                    this.url,
                    this.headers.mapNotNull {
                        if (it.value != null) {
                            return@mapNotNull it.key to it.value!!
                        }
                        return@mapNotNull null
                    }.toMap(),
                    this.params.mapNotNull {
                        if (it.value != null) {
                            return@mapNotNull it.key to it.value!!
                        }
                        return@mapNotNull null
                    }.toMap(),
                )
            }
            NetworkRequest.Method.POST_JSON -> {
                // Empty or whitespace-only json counts as absent, and the params map is posted
                // through the other postJson overload instead.
                if (this.json.isNotBlank()) {
                    baseService.postJson(
                        this.url,
                        this.headers.mapNotNull {
                            if (it.value != null) {
                                return@mapNotNull it.key to it.value!!
                            }
                            return@mapNotNull null
                        }.toMap(),
                        this.json
                    )
                } else {
                    baseService.postJson(
                        this.url,
                        this.headers.mapNotNull {
                            if (it.value != null) {
                                return@mapNotNull it.key to it.value!!
                            }
                            return@mapNotNull null
                        }.toMap(),
                        this.params.mapNotNull {
                            if (it.value != null) {
                                return@mapNotNull it.key to it.value!!
                            }
                            return@mapNotNull null
                        }.toMap(),
                    )
                }
            }
        }
    } else {
        // Cancels the call and yields null once timeout milliseconds pass, e.g. 3000 stops waiting
        // after three seconds.
        withTimeoutOrNull(timeout) {
            timedRequest(this@coroutineHttpRequest)
        }
    }

    // Null is treated as a timeout, and the early return keeps mFailure from firing twice.
    if (resp == null) {
        val e = Exception("请求超时")
        // Milliseconds since createTime divided by 1000f, e.g. 2500 gives 2.5; the Exception only
        // supplies a stack trace for the log.
        val time = (System.currentTimeMillis() - createTime) / 1000f
        LogUtils.httpDebug(url, "msg: ${e.message}, 耗费时间：${time}s", e.stackTraceToString())
        this.mFailure("-1", "请求超时")
        return
    }

    val respStr = resp.body()

    // Both a non-null body and a 2xx status are required; a 2xx with no body goes to the failure
    // branch.
    if (respStr != null && resp.isSuccessful) {
        // ResultChecker receives the raw body, both parts of judgeCode and resultKey. Its lambda
        // passes the value it is given to mSuccess, and mFailure serves as its failure handler.
        ResultChecker.checkWithAny(respStr, judgeCode.first, judgeCode.second, resultKey, { json ->
            if (String::class.java.name == "java.lang.String") {
                this.mSuccess(json as String)
            } else {
                val t: String? = YJson.getObj(json, String::class.java)
                if (t != null) {
                    this.mSuccess(t as String)
                } else {
                    LogUtils.httpDebug(url, respStr, json)
                    this.mFailure("-1", "json解析失败")
                }
            }
        }, this.mFailure)
    } else {
        // Non-2xx or bodiless responses are logged with the elapsed time and reported as 请求失败.
        val e = Exception("请求失败")
        val time = (System.currentTimeMillis() - createTime) / 1000f
        LogUtils.httpDebug(url, "msg: ${e.message}, 耗费时间：${time}s", e.stackTraceToString())
        this.mFailure("-1", "请求失败")
    }
}

/**
 * 超时限制内执行的请求
 */
private suspend fun timedRequest(request: NetworkRequest<String>): Response<String> {
    // Repeats the method switch of coroutineHttpRequest so that the whole call, including getting
    // the service, runs inside withTimeoutOrNull. A change to either switch needs the same change
    // in the other.
    val baseService =
        RetrofitManager.getInstance().getService(BaseService::class.java)
    return when (request.method) {
        NetworkRequest.Method.GET -> {
            baseService.get(
                request.url,
                request.headers.mapNotNull {
                    if (it.value != null) {
                        return@mapNotNull it.key to it.value!!
                    }
                    return@mapNotNull null
                }.toMap(),
                request.params.mapNotNull {
                    if (it.value != null) {
                        return@mapNotNull it.key to it.value!!
                    }
                    return@mapNotNull null
                }.toMap(),
            )
        }
        NetworkRequest.Method.POST -> {
            baseService.post(
                request.url,
                request.headers.mapNotNull {
                    if (it.value != null) {
                        return@mapNotNull it.key to it.value!!
                    }
                    return@mapNotNull null
                }.toMap(),
                request.params.mapNotNull {
                    if (it.value != null) {
                        return@mapNotNull it.key to it.value!!
                    }
                    return@mapNotNull null
                }.toMap(),
            )
        }
        NetworkRequest.Method.POST_JSON -> {
            if (request.json.isNotBlank()) {
                baseService.postJson(
                    request.url,
                    request.headers.mapNotNull {
                        if (it.value != null) {
                            return@mapNotNull it.key to it.value!!
                        }
                        return@mapNotNull null
                    }.toMap(),
                    request.json
                )
            } else {
                baseService.postJson(
                    request.url,
                    request.headers.mapNotNull {
                        if (it.value != null) {
                            return@mapNotNull it.key to it.value!!
                        }
                        return@mapNotNull null
                    }.toMap(),
                    request.params.mapNotNull {
                        if (it.value != null) {
                            return@mapNotNull it.key to it.value!!
                        }
                        return@mapNotNull null
                    }.toMap(),
                )
            }
        }
    }
}
