/*
 * Sends a home dialog ad request and routes the outcome to the request's callbacks. With no time
 * limit it picks the `BaseService` call by method. Otherwise it runs `sendRequest` under
 * `withTimeoutOrNull`. The response then gets the same body check as
 * `HomeAdResponseCallback.onResponse`, and a null response is reported as a timeout.
 */
package com.youdao.square.business.net

import com.youdao.square.business.model.HomeAdModel
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

internal suspend fun homeDialogAdRequest(normalRequest: NetworkRequest<HomeAdModel>) {
    // A timeout of -1 means the request is sent without a time limit
    val response =
        if (normalRequest.timeout == -1L) {
            val iService = RetrofitManager.getInstance().getService(BaseService::class.java)
            when(normalRequest.method) {
                // Null-valued headers and params are dropped before the maps are sent.
                NetworkRequest.Method.GET -> iService.get(normalRequest.url, normalRequest.headers.filterValues { it != null }, normalRequest.params.filterValues { it != null })
                NetworkRequest.Method.POST -> iService.post(normalRequest.url, normalRequest.headers.filterValues { it != null }, normalRequest.params.filterValues { it != null })
                NetworkRequest.Method.POST_JSON -> {
                    // A blank `json` falls back to posting the param map; any non-blank `json`
                    // string is sent as-is and the params are ignored.
                    if (normalRequest.json.isBlank()) iService.postJson(normalRequest.url, normalRequest.headers.filterValues { it != null }, normalRequest.params.filterValues { it != null })
                    else iService.postJson(normalRequest.url, normalRequest.headers.filterValues { it != null }, normalRequest.json)
                }
            }
        } else
            withTimeoutOrNull(normalRequest.timeout) {
                normalRequest.sendRequest()
            }

    // Null means the time limit ran out, which takes the "请求超时" branch below.
    if (response != null) {
        val body = response.body()
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(body, normalRequest.judgeCode.first, normalRequest.judgeCode.second, normalRequest.resultKey, parseResult(normalRequest, body), normalRequest.mFailure)
        } else {
            val exception = Exception("请求失败")
            val time = (System.currentTimeMillis() - normalRequest.createTime)/1000f
            LogUtils.httpDebug(normalRequest.url, "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString())
            normalRequest.mFailure("-1", "请求失败")
        }
    } else {
        val exception = Exception("请求超时")
        val time = (System.currentTimeMillis() - normalRequest.createTime)/1000f
        LogUtils.httpDebug(normalRequest.url, "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString())
        normalRequest.mFailure("-1", "请求超时")
    }
}
