/*
 * Sends a string-typed NetworkRequest through the shared Retrofit BaseService and routes the
 * outcome to the request's callbacks. The method field picks the service call, optionally run
 * under a coroutine timeout. A timeout, a non-successful status or a null body is logged with
 * elapsed seconds and reported to mFailure with code "-1"; otherwise the body goes to
 * ResultChecker with a ParseResultCallback.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull

suspend fun NetworkRequest<String>.executeRequest() {
    // A timeout of -1 means the request runs without a time limit
    val response = if (timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (method) {
            // Null-valued headers and params are dropped, so the service only receives entries
            // that have values.
            NetworkRequest.Method.GET -> service.get(url, headers.filterValues { it != null }, params.filterValues { it != null })
            NetworkRequest.Method.POST -> service.post(url, headers.filterValues { it != null }, params.filterValues { it != null })
            // A non-blank json string is sent as the body; otherwise params go through the
            // postJson overload instead.
            NetworkRequest.Method.POST_JSON -> if (json.isNotBlank()) {
                service.postJson(url, headers.filterValues { it != null }, json)
            } else {
                service.postJson(url, headers.filterValues { it != null }, params.filterValues { it != null })
            }
        }
    } else {
        // Yields null once timeout milliseconds pass, which the check below reports as a timeout;
        // e.g. 5000 gives up after five seconds.
        withTimeoutOrNull(timeout) {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (method) {
                NetworkRequest.Method.GET -> service.get(url, headers.filterValues { it != null }, params.filterValues { it != null })
                NetworkRequest.Method.POST -> service.post(url, headers.filterValues { it != null }, params.filterValues { it != null })
                NetworkRequest.Method.POST_JSON -> if (json.isNotBlank()) {
                    service.postJson(url, headers.filterValues { it != null }, json)
                } else {
                    service.postJson(url, headers.filterValues { it != null }, params.filterValues { it != null })
                }
            }
        }
    }

    if (response == null) {
        val exception = Exception("请求超时")
        // Seconds since the request was created, e.g. 2500 ms gives 2.5.
        val time = ((System.currentTimeMillis() - this.createTime) / 1000F)
        LogUtils.httpDebug(
            this.url,
            "msg: ${exception.message}, 耗费时间：${time}s",
            exception.stackTraceToString()
        )
        mFailure("-1", "请求超时")
        return
    }
    val result = response.body()

    // A non-successful status fails even when a body is present.
    if (result == null || !response.isSuccessful) {
        val exception = Exception("请求失败")
        val time = ((System.currentTimeMillis() - this.createTime) / 1000F)
        LogUtils.httpDebug(url, "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString())
        mFailure("-1", "请求失败")
        return
    }

    // Success is passed to ParseResultCallback and failure goes straight to mFailure.
    ResultChecker.checkWithAny(result, judgeCode.first as String, judgeCode.second, resultKey,
        ParseResultCallback(this, result), mFailure)
}
