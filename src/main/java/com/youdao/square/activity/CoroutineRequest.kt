/*
 * Runs a NetworkRequest for DailyChallengeModel as a suspend call on BaseService and routes the
 * outcome to the request's success or failure callbacks. performRequest picks the service method
 * from the request's method, and runCoroutineRequest calls it under withTimeoutOrNull unless the
 * timeout is -1. A null response is treated as a timeout, and a successful body goes to
 * ResultChecker.checkWithAny with the request's judge pair and result key. Failures detected in
 * this file log elapsed seconds since createTime and report code "-1" to mFailure.
 */
package com.youdao.square.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.NetworkRequest.Method.GET
import com.youdao.square.base.utils.NetworkRequest.Method.POST
import com.youdao.square.base.utils.NetworkRequest.Method.POST_JSON
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.task.DailyChallengeModel
import com.youdao.yjson.YJson

import kotlinx.coroutines.withTimeoutOrNull

import retrofit2.Response

// Sends the request through BaseService according to its method, dropping null headers and params
suspend fun performRequest(request: NetworkRequest<DailyChallengeModel>): Response<String> {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    return when (request.method) {
        GET -> service.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
        POST -> service.post(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
        // A non-blank json string is posted as the body; otherwise the non-null params go through
        // the postJson overload that takes a map.
        POST_JSON -> if (request.json.isNotBlank()) service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
                     else service.postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
    }
}

suspend fun runCoroutineRequest(request: NetworkRequest<DailyChallengeModel>, ) {
    // A timeout of -1 means the request runs without a time limit
    val response = if (request.timeout == -1L) {
        // This repeats the dispatch in performRequest for the untimed case, so a change to either
        // branch has to be made in both places.
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            GET -> service.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            POST -> service.post(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            POST_JSON -> if (request.json.isNotBlank()) service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
                         else service.postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
        }
    } else {
        // withTimeoutOrNull takes milliseconds and yields null when they run out, e.g. a timeout
        // of 5000 gives up after 5 s and the null check below reports it as a timeout.
        withTimeoutOrNull(request.timeout) {
            performRequest(request)
        }
    }
    if (response == null) {
        val exception = Exception("请求超时")
        // Elapsed time is milliseconds since createTime divided by 1000f, e.g. 2500 ms is logged
        // as 2.5s.
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s", exception.stackTraceToString())
        request.mFailure.invoke("-1", "请求超时")
        return
    }
    val body = response.body()
    // A missing body or a non-2xx status skips result checking and is reported as a generic
    // failure with code -1.
    if (body != null && response.isSuccessful) {
        // The two parts of judgeCode and resultKey are passed through unchanged, the lambda
        // receives the extracted string, and mFailure is handed over for results the checker
        // rejects.
        ResultChecker.checkWithAny(body, request.judgeCode.first, request.judgeCode.second, request.resultKey, {
            // A String target is handed over without parsing
            if (DailyChallengeModel::class.java.name == String::class.java.name) {
                (request.mSuccess as (String) -> Unit).invoke(it)
                return@checkWithAny
            }
            // A null from YJson counts as a parse failure, logged together with the raw body and
            // the extracted text.
            val result: DailyChallengeModel? = YJson.getObj(it, DailyChallengeModel::class.java)
            if (result != null) {
                (request.mSuccess as (DailyChallengeModel) -> Unit).invoke(result)
            } else {
                LogUtils.httpDebug(request.url, body, it)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }, request.mFailure)
    } else {
        val exception = Exception("请求失败")
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s", exception.stackTraceToString())
        request.mFailure.invoke("-1", "请求失败")
    }
}
