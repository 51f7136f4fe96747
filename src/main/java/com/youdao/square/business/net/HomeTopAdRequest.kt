/*
 * Sends the home top ad request and hands the outcome to the request's callbacks. Without a time
 * limit it calls the shared BaseService directly by HTTP method; otherwise a closure makes the
 * call inside withTimeoutOrNull. A null response, a null body or a failed status each ends in
 * mFailure with code "-1", while a usable body goes to ResultChecker along with a parse closure.
 */
package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.HomeAdModel
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 发起首页顶部广告请求，timeout 为 -1 时不限时，否则超时返回空结果
 */
suspend fun homeTopAdRequest(request: NetworkRequest<HomeAdModel>) {
    val response = if (request.timeout == -1L) {
        RetrofitManager.getInstance().getService(BaseService::class.java).let {
            when (request.method) {
                NetworkRequest.Method.GET -> it.get(
                    request.url, request.headers.filterNotNullValues(), request.params.filterNotNullValues()
                )
                NetworkRequest.Method.POST -> it.post(
                    request.url, request.headers.filterNotNullValues(), request.params.filterNotNullValues()
                )
                NetworkRequest.Method.POST_JSON -> {
                    // A blank json string falls back to sending params as the JSON body; otherwise
                    // the raw json string is sent in place of params.
                    if (request.json.isBlank()) it.postJson(
                        request.url, request.headers.filterNotNullValues(), request.params.filterNotNullValues()
                    ) else it.postJson(
                        request.url, request.headers.filterNotNullValues(), request.json
                    )
                }
            }
        }
    } else {
        // withTimeoutOrNull takes milliseconds and yields null once they elapse, which becomes the
        // timeout branch below.
        withTimeoutOrNull(request.timeout) { BusinessHttpManagerInitHomeTopAdGetResponseClosure(request).invoke(this) }
    }
    if (response == null) {
        val e = Exception("请求超时")
        // Elapsed seconds since the request was created, e.g. 2500 ms gives 2.5.
        val cost = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(
            request.url,
            "msg: ${e.message}, 耗费时间：${cost}s",
            e.stackTraceToString()
        )
        request.mFailure.invoke("-1", "请求超时")
    } else {
        // Both checks must pass because the body is force-unwrapped in the else branch.
        if (response.body() == null || !response.isSuccessful) {
            val e = Exception("请求失败")
            val cost = (System.currentTimeMillis() - request.createTime) / 1000.0f
            LogUtils.httpDebug(
                request.url,
                "msg: ${e.message}, 耗费时间：${cost}s",
                e.stackTraceToString()
            )
            request.mFailure.invoke("-1", "请求失败")
        } else {
            // ResultChecker checks the body against the judge code pair and result key, then
            // either runs the parse closure or calls mFailure.
            ResultChecker.checkWithAny(
                response.body()!!,
                request.judgeCode.first,
                request.judgeCode.second,
                request.resultKey,
                BusinessHttpManagerInitHomeTopAdParseHomeAdModelClosure(request, response.body()!!),
                request.mFailure
            )
        }
    }
}
