/*
 * Fetches checkmate detail data inside a coroutine. The request is sent through the Retrofit
 * service, with an optional time limit. The body is then checked and passed to ResultChecker,
 * whose success handler parses the extracted JSON into the model. A timeout, an empty or non-2xx
 * response, or a parse failure ends in request.mFailure with code "-1". reportFailure also logs
 * the elapsed time and is shared with the callback-based request class.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.xiangqi.model.XiangQiCheckmateDetailModel
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

internal suspend fun initDataCoroutine(request: NetworkRequest<XiangQiCheckmateDetailModel>) {
    // A timeout of -1 means the request runs without a time limit
    val response = if (request.timeout == -1L) {
        sendRequest(request)
    } else {
        // withTimeoutOrNull cancels sendRequest and yields null when the limit is reached, which
        // the null check below reports as a timeout.
        withTimeoutOrNull(request.timeout) { sendRequest(request) }
    }
    if (response == null) {
        reportFailure(Exception("请求超时"), "-1", "请求超时", request)
        return
    }

    val value = response.body()
    // A missing body and a non-2xx status are both treated as the same failure before any result
    // checking happens.
    if (value == null || !response.isSuccessful) {
        reportFailure(Exception("请求失败"), "-1", "请求失败", request)
        return
    }

    ResultChecker.checkWithAny(
        value,
        request.judgeCode.first,
        request.judgeCode.second,
        request.resultKey,
        { json ->
            if (XiangQiCheckmateDetailModel::class.java.name == String::class.java.name) {
                request.mSuccess(json as XiangQiCheckmateDetailModel)
            } else {
                YJson.getObj(json, XiangQiCheckmateDetailModel::class.java)?.let {
                    request.mSuccess(it)
                } ?: run {
                    LogUtils.httpDebug(request.url, value, json)
                    request.mFailure("-1", "json解析失败")
                }
            }
        },
        request.mFailure
    )

}

/**
 * Picks the service call by request method and drops headers and params whose value is null before
 * sending.
 */
private suspend fun sendRequest(request: NetworkRequest<*>): Response<String> {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    return when (request.method) {
        NetworkRequest.Method.GET -> service.get(
            request.url,
            request.headers.filterValues { it != null },
            request.params.filterValues { it != null }
        )
        NetworkRequest.Method.POST -> service.post(
            request.url,
            request.headers.filterValues { it != null },
            request.params.filterValues { it != null }
        )
        // POST_JSON prefers the raw JSON string when it is not blank and otherwise posts the
        // params map as the JSON body.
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
                request.params.filterValues { it != null }
            )
        }
    }
}

internal fun reportFailure(e: Throwable, code: String, message: String, request: NetworkRequest<*>) {
    // Elapsed time since the request was created, in seconds; for example, 2500 ms gives 2.5.
    val seconds = (System.currentTimeMillis() - request.createTime) / 1000.0f
    LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${seconds}s", e.stackTraceToString())
    request.mFailure(code, message)
}
