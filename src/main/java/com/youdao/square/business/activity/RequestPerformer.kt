/*
 * Sends a DailyChallengeModel request through the Retrofit BaseService, limited by the request's
 * timeout, and routes the outcome to the request's callbacks. requestService chooses the service
 * call from the request method. On a timeout, a missing body or an unsuccessful response, it logs
 * the elapsed time and calls mFailure; otherwise it hands the body to ResultChecker with a
 * JsonResultParser as the success handler.
 */
package com.youdao.square.business.activity

import com.youdao.square.business.model.task.DailyChallengeModel
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull

suspend fun performRequest(request: NetworkRequest<DailyChallengeModel>) {
    // A timeout of -1 means no timeout
    val response = if (request.timeout == -1L) {
        requestService(request)
    } else {
        // Any other value is a limit in milliseconds; withTimeoutOrNull cancels the call and
        // returns null once the limit passes.
        withTimeoutOrNull(request.timeout) {
            requestService(request)
        }
    }

    if (response == null) {
        val exception = Exception("请求超时")
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${time}s",
            exception.stackTraceToString()
        )
        request.mFailure("-1", "请求超时")
        return
    }

    val result = response.body()

    // A missing body or a non-2xx status ends the request here, before any parsing.
    if (result == null || !response.isSuccessful) {
        val exception = Exception("请求失败")
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${time}s",
            exception.stackTraceToString()
        )
        request.mFailure("-1", "请求失败")
        return
    }

    // The two parts of judgeCode and the resultKey are passed on unchanged; the parser also gets
    // the full body so it can log it.
    ResultChecker.checkWithAny(
        result,
        request.judgeCode.first,
        request.judgeCode.second,
        request.resultKey,
        JsonResultParser(request, result),
        request.mFailure
    )
}

private suspend fun requestService(request: NetworkRequest<DailyChallengeModel>) = RetrofitManager.getInstance()
    .getService(BaseService::class.java)
    .run {
        when (request.method) {
            // Headers and params with null values are dropped before sending; for example, {a=1,
            // b=null} becomes {a=1}.
            NetworkRequest.Method.GET -> get(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null })

            NetworkRequest.Method.POST -> post(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null })

            NetworkRequest.Method.POST_JSON -> {
                // A blank json string, such as one holding only whitespace, falls back to the
                // postJson overload that takes the params map.
                if (request.json.isNotBlank()) {
                    postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.json)
                } else {
                    postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null })
                }
            }
        }
    }
