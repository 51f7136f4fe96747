/*
 * Runs the update check as a suspending call. updateRequestBlock picks the BaseService call for
 * the request method, and performUpdateRequest bounds it by the optional timeout. The reply then
 * gets the same checks as in UpdateCheckCallback. A timeout, an empty body or a non-2xx status
 * each log the elapsed time and call mFailure with code "-1" once. Otherwise ResultChecker and
 * UpdateCheckParseHandler deliver the result.
 */
package com.youdao.square.common.utils

import com.youdao.square.model.AppInfo
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

internal suspend fun performUpdateRequest(request: NetworkRequest<AppInfo>){
    // a timeout of -1 means the request runs without a time limit
    val resp = if (request.timeout == -1L) {
        updateRequestBlock(request)
    } else {
        // withTimeoutOrNull cancels the call and yields null when it overruns; a timeout of 5000
        // stops it after 5 seconds. Because updateRequestBlock never returns null, a null here
        // always means timeout.
        withTimeoutOrNull(request.timeout) {
            updateRequestBlock(request)
        }
    }
    if(null == resp){
        val exception =  Exception("请求超时")
        val consume = (System.currentTimeMillis() - request.createTime)/1000f
        val msg = ("msg: ${exception.message}, 耗费时间：${consume}s")
        LogUtils.httpDebug(request.url, msg, exception.stackTraceToString())
        request.mFailure.invoke("-1", "请求超时")
        return
    }

    // Reached only when a response arrived in time; Retrofit leaves the body null on error
    // statuses, so both checks lead to the same failure.
    val result = resp.body()
    if (null == result || !resp.isSuccessful) {
        val exception =  Exception("请求失败")
        val consume = (System.currentTimeMillis() - request.createTime)/1000f
        val msg = ("msg: ${exception.message}, 耗费时间：${consume}s")
        LogUtils.httpDebug(request.url, msg, exception.stackTraceToString())
        request.mFailure.invoke("-1", "请求失败")
        return
    }

    // Hands the body to ResultChecker with the judgeCode pair, resultKey, a parse handler and
    // mFailure, the same call UpdateCheckCallback makes.
    ResultChecker.checkWithAny(result, request.judgeCode.first, request.judgeCode.second, request.resultKey, UpdateCheckParseHandler(request, result), request.mFailure)
}

// Sends the request by its method, dropping headers and params whose value is null
private suspend fun updateRequestBlock(request: NetworkRequest<AppInfo>): Response<String> {
    // The service is looked up through RetrofitManager.getInstance() on every call.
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
        // POST_JSON sends the raw json string when it has non-whitespace text, and otherwise falls
        // back to the filtered params map.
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
