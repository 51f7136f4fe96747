/*
 * Performs one network request for a ChessExamModel inside a coroutine and reports the outcome
 * through the request's callbacks. The HTTP verb and body come from request.method, and the call
 * can run under a timeout. A successful response with a body goes to ResultChecker, which gets a
 * local parse lambda as its success path. A timeout, or an unsuccessful or empty response, logs
 * the elapsed time and calls mFailure with code "-1".
 */
package com.youdao.square.chess.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.chess.model.ChessExamModel
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

suspend fun chessAbilityTestRequest(request: NetworkRequest<ChessExamModel>) {
    // Wrapped in a suspend lambda so the same call can run either directly or inside
    // withTimeoutOrNull below.
    val doFetch = suspend {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        // 请求头和参数中值为 null 的项不发送
        when (request.method) {
            NetworkRequest.Method.GET -> {
                service.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            }

            NetworkRequest.Method.POST_JSON -> {
                // A blank json string falls back to sending the params map as the body.
                if (request.json.isNotBlank()) {
                    service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
                } else {
                    service.postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                }
            }

            NetworkRequest.Method.POST -> {
                service.post(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            }
        }
    }

    // A timeout of -1 disables the limit. Otherwise withTimeoutOrNull cancels the call after
    // request.timeout milliseconds and yields null.
    val response = if (request.timeout == -1L) {
        doFetch.invoke()
    } else {
        withTimeoutOrNull(request.timeout) {
            doFetch.invoke()
        }
    }
    if (response == null) {
        // This exception exists only to give the log a stack trace.
        val e = Exception("请求超时")
        val timeCost = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${timeCost}s", e.stackTraceToString())
        request.mFailure.invoke("-1", "请求超时")
        return
    }

    val result = response.body()
    // Both a non-null body and a 2xx status are required. For example, a 500 response that has a
    // body still goes to the failure branch.
    if (result != null && response.isSuccessful) {
        val parse = { str: String ->
            // 目标类型为 String 时直接回调原始数据
            if (ChessExamModel::class.java.name == String::class.java.name) {
                request.mSuccess.invoke(str as ChessExamModel)
            } else {
                val responseResult = YJson.getObj(str, ChessExamModel::class.java)
                if (responseResult != null) {
                    request.mSuccess.invoke(responseResult)
                } else {
                    LogUtils.httpDebug(request.url, result, str)
                    request.mFailure.invoke("-1", "json解析失败")
                }
            }
        }

        // 获取 resultKey 处的对应数据，再判断是否成功，进行失败回调，或者成功（开始进行json解析）回调
        ResultChecker.checkWithAny(result,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            parse, request.mFailure)
    } else {
        val e = Exception("请求失败")
        val timeCost = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${timeCost}s", e.stackTraceToString())
        request.mFailure.invoke("-1", "请求失败")
    }
}
