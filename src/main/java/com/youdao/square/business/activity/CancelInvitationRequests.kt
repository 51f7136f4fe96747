/*
 * Sends a cancel-invitation HTTP request described by a NetworkRequest and reports the outcome
 * through the request's success and failure callbacks. sendCancelInvitation runs
 * requestCancelInvitation, optionally under a coroutine timeout. It turns an IOException, a
 * timeout, or an unsuccessful or bodiless response into a failure callback with code "-1", and
 * hands a usable body to ResultChecker. requestCancelInvitation picks the BaseService call that
 * matches the request method.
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

import java.io.IOException

/**
 * Only IOException is caught here, so any other exception thrown by the service call propagates to
 * the caller.
 */
suspend fun sendCancelInvitation(coroutineRequest: NetworkRequest<String>) {
    val res: Response<String>?
    try {
        // A timeout of -1 means the request runs without a time limit
        if (coroutineRequest.timeout == -1L) {
            res = requestCancelInvitation(coroutineRequest)
        } else {
            // withTimeoutOrNull gives null once the timeout in milliseconds elapses, and the null
            // check below reports that as a timeout. A timeout of 0 or any negative value other
            // than -1 returns null at once without sending anything.
            res = withTimeoutOrNull(coroutineRequest.timeout) {
                requestCancelInvitation(coroutineRequest)
            }
        }
    } catch (err: IOException) {
        // Elapsed time is logged in seconds, so a request created 1500 ms ago shows 1.5s.
        LogUtils.httpDebug(
            coroutineRequest.url,
            "msg: ${err.message}, 耗费时间：${(System.currentTimeMillis() - coroutineRequest.createTime) / 1000.0f}s",
            err.stackTraceToString()
        )
        coroutineRequest.mFailure.invoke("-1", "请求失败")
        return
    }
    if (res == null) {
        Exception("请求超时").let { err ->
            LogUtils.httpDebug(
                coroutineRequest.url,
                "msg: ${err.message}, 耗费时间：${(System.currentTimeMillis() - coroutineRequest.createTime) / 1000.0f}s",
                err.stackTraceToString()
            )
        }
        coroutineRequest.mFailure.invoke("-1", "请求超时")
    } else {
        val body = res!!.body()
        // A successful status with a null body still takes the failure branch below.
        if (body != null && res!!.isSuccessful) {
            // ResultChecker decides success from the body using the judgeCode pair and resultKey,
            // and is given mFailure to report a rejected result itself.
            ResultChecker.checkWithAny(body, coroutineRequest.judgeCode.first, coroutineRequest.judgeCode.second, coroutineRequest.resultKey, {
                if (String::class.java.name == "java.lang.String") {
                    coroutineRequest.mSuccess.invoke(it as String)
                }else{
                    YJson.getObj(it, String::class.java)?.let { data->
                        coroutineRequest.mSuccess.invoke(data)
                    }?: LogUtils.httpDebug(coroutineRequest.url, body, it).also { _ ->
                        coroutineRequest.mFailure.invoke("-1", "json解析失败")
                    }
                }
            }, coroutineRequest.mFailure)
        } else {
            Exception("请求失败").let { err ->
                LogUtils.httpDebug(
                    coroutineRequest.url,
                    "msg: ${err.message}, 耗费时间：${(System.currentTimeMillis() - coroutineRequest.createTime) / 1000.0f}s",
                    err.stackTraceToString()
                )
            }
            coroutineRequest.mFailure.invoke("-1", "请求失败")
        }
    }
}

private suspend fun requestCancelInvitation(
    request: NetworkRequest<String>
): Response<String> {
    // The service is looked up from the RetrofitManager instance on every call.
    return RetrofitManager.getInstance().getService(BaseService::class.java).let { service ->
        when (request.method) {
            NetworkRequest.Method.GET -> {
                // In every branch, headers and params with null values are dropped before the
                // request is built.
                service.get(
                    request.url,
                    request.headers.filter { it.value != null },
                    request.params.filter { it.value != null })
            }
            NetworkRequest.Method.POST -> {
                service.post(
                    request.url,
                    request.headers.filter { it.value != null },
                    request.params.filter { it.value != null })
            }
            NetworkRequest.Method.POST_JSON -> {
                // When json has non-whitespace content it is sent as the raw body; otherwise the
                // filtered params are sent instead.
                if (request.json.isNotBlank()) {
                    service.postJson(
                        request.url,
                        request.headers.filter { it.value != null },
                        request.json
                    )
                } else {
                    service.postJson(
                        request.url,
                        request.headers.filter { it.value != null },
                        request.params.filter { it.value != null })
                }
            }
        }
    }
}
