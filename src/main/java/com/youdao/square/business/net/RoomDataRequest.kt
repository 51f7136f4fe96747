/*
 * Suspending counterpart of the callback path. It picks a BaseService call by request.method,
 * optionally bounded by request.timeout, then reads the Response: the body is checked by
 * ResultChecker.checkWithAny, parsed into FriendRoomModel and delivered via request.mSuccess, or a
 * failure goes to request.mFailure with code "-1". Timeouts, unsuccessful responses, empty bodies
 * and parse failures each give their own failure message. Exceptions thrown by the service call
 * are not caught here and propagate to the calling coroutine.
 */
package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.FriendRoomModel
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

suspend fun roomDataRequest(request: NetworkRequest<FriendRoomModel>) {
    // A timeout of -1 disables the limit. Any other value is passed as milliseconds to
    // withTimeoutOrNull, which cancels the call and yields null once that time elapses.
    val response = if (request.timeout != -1L) {
        withTimeoutOrNull(request.timeout) {
            val baseService = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {
                NetworkRequest.Method.GET -> {
                    // Entries with null values are dropped from headers and params rather than
                    // sent, e.g. {"a" to "1", "b" to null} becomes {"a": "1"}.
                    baseService.get(
                        request.url,
                        request.headers.mapNotNull { it.key to (it.value ?: return@mapNotNull null) }.toMap(),
                        request.params.mapNotNull { it.key to (it.value ?: return@mapNotNull null) }.toMap()
                    )
                }

                NetworkRequest.Method.POST -> {
                    baseService.post(
                        request.url,
                        request.headers.mapNotNull { it.key to (it.value ?: return@mapNotNull null) }.toMap(),
                        request.params.mapNotNull { it.key to (it.value ?: return@mapNotNull null) }.toMap()
                    )
                }

                NetworkRequest.Method.POST_JSON -> {
                    // A non-blank json string is posted verbatim. A blank one, including
                    // whitespace only, falls back to passing the params map to postJson.
                    if (request.json.isNotBlank()) {
                        baseService.postJson(
                            request.url,
                            request.headers.mapNotNull { it.key to (it.value ?: return@mapNotNull null) }.toMap(),
                            request.json
                        )
                    } else {
                        baseService.postJson(
                            request.url,
                            request.headers.mapNotNull { it.key to (it.value ?: return@mapNotNull null) }.toMap(),
                            request.params.mapNotNull { it.key to (it.value ?: return@mapNotNull null) }.toMap()
                        )
                    }
                }
            }
        }
    } else {
        // This is the same dispatch as above without withTimeoutOrNull, so both branches must be
        // kept in step when a method is added or changed.
        val baseService = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            NetworkRequest.Method.GET -> {
                baseService.get(
                    request.url,
                    request.headers.mapNotNull { it.key to (it.value ?: return@mapNotNull null) }.toMap(),
                    request.params.mapNotNull { it.key to (it.value ?: return@mapNotNull null) }.toMap()
                )
            }

            NetworkRequest.Method.POST -> {
                baseService.post(
                    request.url,
                    request.headers.mapNotNull { it.key to (it.value ?: return@mapNotNull null) }.toMap(),
                    request.params.mapNotNull { it.key to (it.value ?: return@mapNotNull null) }.toMap()
                )
            }

            NetworkRequest.Method.POST_JSON -> {
                if (request.json.isNotBlank()) {
                    baseService.postJson(
                        request.url,
                        request.headers.mapNotNull { it.key to (it.value ?: return@mapNotNull null) }.toMap(),
                        request.json
                    )
                } else {
                    baseService.postJson(
                        request.url,
                        request.headers.mapNotNull { it.key to (it.value ?: return@mapNotNull null) }.toMap(),
                        request.params.mapNotNull { it.key to (it.value ?: return@mapNotNull null) }.toMap()
                    )
                }
            }
        }
    }
    // A null response is treated as the timeout having elapsed.
    if (response == null) {
        val throwable = Exception("请求超时")
        // Elapsed time is logged in seconds, e.g. created at 10000 ms and now 12500 ms gives 2.5s.
        val duration = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${throwable.message}, 耗费时间：${duration}s", throwable.stackTraceToString())
        request.mFailure("-1", "请求超时")
    } else {
        val res = response.body()
        // Both a body and a 2xx status are required, so an error status that still carries a body
        // ends in the generic failure.
        if (res != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                res,
                request.judgeCode.first,
                request.judgeCode.second,
                request.resultKey,
                {
                    // String results are passed through without JSON parsing
                    if (FriendRoomModel::class.java.name == "java.lang.String") {
                        request.mSuccess(it as FriendRoomModel)
                    } else {
                        // A null from YJson.getObj counts as a parse failure: the raw body and the
                        // extracted value are logged, then mFailure receives "json解析失败".
                        YJson.getObj(it, FriendRoomModel::class.java)?.let { obj ->
                            request.mSuccess(obj)
                        } ?: run {
                            LogUtils.httpDebug(request.url, res, it)
                            request.mFailure("-1", "json解析失败")
                        }
                    }
                },
                request.mFailure
            )
        } else {
            val throwable = Exception("请求失败")
            val duration = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: ${throwable.message}, 耗费时间：${duration}s", throwable.stackTraceToString())
            request.mFailure("-1", "请求失败")
        }
    }
}
