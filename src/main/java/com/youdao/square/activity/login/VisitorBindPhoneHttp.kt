/*
 * Sends a NetworkRequest<String> through the Retrofit BaseService as a GET, a form POST or a JSON
 * POST, chosen by the request's method, with or without a time limit. A response that has a body
 * and a successful status is passed to ResultChecker with the request's judge code and result key.
 * Its success path hands the string to mSuccess. A missing body, an unsuccessful status or a
 * timeout is logged with the elapsed time and reported to mFailure with code "-1".
 */
package com.youdao.square.activity.login

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

internal suspend fun visitorBindPhoneHttp(request: NetworkRequest<String>) {
    // a timeout of -1 sends the request without a time limit
    var result: Response<String>? = if (request.timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            NetworkRequest.Method.GET -> service.get(
                request.url,
                request.headers.filter { it.value != null }.mapValues { it.value!! },
                request.params.filter { it.value != null }.mapValues { it.value!! }
            )

            NetworkRequest.Method.POST -> service.post(
                request.url,
                request.headers.filter { it.value != null }.mapValues { it.value!! },
                request.params.filter { it.value != null }.mapValues { it.value!! }
            )

            // A non-blank json string is posted as is. Otherwise the filtered params map goes to
            // postJson instead.
            NetworkRequest.Method.POST_JSON -> if (request.json.isNotBlank()) {
                service.postJson(request.url,
                request.headers.filter { it.value != null }.mapValues { it.value!! },
                request.json
                )
            } else {
                service.postJson(
                    request.url,
                request.headers.filter { it.value != null }.mapValues { it.value!! },
                    request.params.filter { it.value != null }.mapValues { it.value!! }
                )
            }
        }
    } else {
        // withTimeoutOrNull takes milliseconds and returns null when they run out, which leaves
        // result null.
        withTimeoutOrNull(request.timeout) {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {
                NetworkRequest.Method.GET -> service.get(
                    request.url,
                    request.headers.filter { it.value != null }.mapValues { it.value!! },
                    request.params.filter { it.value != null }.mapValues { it.value!! }
                )

                NetworkRequest.Method.POST -> service.post(
                    request.url,
                    request.headers.filter { it.value != null }.mapValues { it.value!! },
                    request.params.filter { it.value != null }.mapValues { it.value!! }
                )

                NetworkRequest.Method.POST_JSON -> if (request.json.isNotBlank()) {
                    service.postJson(request.url,
                        request.headers.filter { it.value != null }.mapValues { it.value!! },
                        request.json
                    )
                } else {
                    service.postJson(
                        request.url,
                        request.headers.filter { it.value != null }.mapValues { it.value!! },
                        request.params.filter { it.value != null }.mapValues { it.value!! }
                    )
                }
            }
        }
    }
    // Only a non-null result reaches this block. If it has a body and a successful status, it is
    // checked and the function returns. Otherwise an exception describing the failure is built
    // here.
    val e: Exception = result?.let {
        val body= it.body()
        if (body != null && it.isSuccessful) {
            // judgeCode.first is cast to String, so it must hold a String or this cast throws.
            ResultChecker.checkWithAny(body, request.judgeCode.first as String, request.judgeCode.second, request.resultKey, {
                if (String::class.java.name == "java.lang.String") {
                    request.mSuccess(it)
                } else {
                    YJson.getObj(it, String::class.java)?.let { model ->
                        request.mSuccess(model)
                    } ?: kotlin.run {
                        LogUtils.httpDebug(request.url, body, it)
                        request.mFailure("-1", "json解析失败")
                    }
                }
            }, request.mFailure)
            // Returning here skips the failure logging and the mFailure call below.
            return
        } else {
            // Covers a null body or an unsuccessful HTTP status.
            Exception("请求失败")
        }
    } ?: Exception("请求超时")
    // Elapsed seconds since the request was created, so 1200 ms gives 1.2.
    val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
    LogUtils.httpDebug(
        request.url,
        "msg: ${e.message}, 耗费时间：${costTime}s",
        e.stackTraceToString(),
    )
    request.mFailure("-1", e.message ?: "请求失败")
}
