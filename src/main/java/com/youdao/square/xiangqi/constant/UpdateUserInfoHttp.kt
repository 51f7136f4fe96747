/*
 * Suspending counterpart of UpdateUserInfoCallback: it performs the request itself, optionally
 * bounded by a timeout, and then applies the same checks. A null result is reported as a timeout,
 * and an empty or unsuccessful response as a request failure, both with code "-1". Otherwise the
 * body passes through ResultChecker to UpdateUserInfoParseLambda, which calls mSuccess.
 */
package com.youdao.square.xiangqi.constant

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

suspend fun updateUserInfoHttp(request: NetworkRequest<String>) {
    // A timeout of -1 means no limit, so the service is called directly according to the request
    // method.
    val result = if (request.timeout == -1L) {
        //不设置超时时间，直接请求
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            // Header and param entries whose value is null are dropped before sending.
            NetworkRequest.Method.GET -> service.get(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null })
            NetworkRequest.Method.POST -> service.post(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null })
            // POST_JSON sends the prepared json string when it has non-blank content, and
            // otherwise sends the filtered params map.
            NetworkRequest.Method.POST_JSON -> if (request.json.isNotBlank()) {
                service.postJson(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.json
                )
            } else {
                service.postJson(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null })
            }
        }
    } else {
        // withTimeoutOrNull cancels the block and yields null once the timeout in milliseconds
        // runs out.
        withTimeoutOrNull(request.timeout) {
            requestWithTimeout(request)
        }
    }
    // A null result is reported to mFailure with the timeout message rather than the generic one.
    if (result == null) {
        //超时
        val timeoutMsg = "请求超时"
        val time = (System.currentTimeMillis() - request.createTime) / 1000.0f
        val exception = Exception(timeoutMsg)
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${time}s",
            exception.stackTraceToString()
        )
        val code = "-1"
        request.mFailure(code, timeoutMsg)
        return
    }
    val body = result.body()
    if (body == null || !result.isSuccessful) {
        //请求失败
        val e = Exception("请求失败")
        val time = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(
            request.url,
            "msg: ${e.message}, 耗费时间：${time}s",
            e.stackTraceToString()
        )
        val code = "-1"
        val msg = "请求失败"
        request.mFailure(code, msg)
        return
    }
    //请求成功
    ResultChecker.checkWithAny(
        body, request.judgeCode.first, request.judgeCode.second, request.resultKey,
        UpdateUserInfoParseLambda(request, body),
        request.mFailure
    )
}
