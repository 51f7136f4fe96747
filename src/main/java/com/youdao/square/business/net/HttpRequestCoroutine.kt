/*
 * Runs one home-ad network request as a suspending call and routes the outcome to the request's
 * callbacks. It picks a BaseService call by method, optionally bounded by the request's timeout. A
 * successful non-null body goes to ResultChecker, with NormalRequestParseLambda as the success
 * step. Timeouts and HTTP failures are logged and reported through mFailure with code "-1".
 */
package com.youdao.square.business.net

import com.youdao.square.business.model.HomeAdModel
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.NetworkRequest.Method
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

internal class HttpRequestCoroutine(private val request: NetworkRequest<HomeAdModel>) {

    suspend fun run() {
        //请求超时时间为空
        val result = if (request.timeout == -1L) {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {
                // In every branch, null header and parameter values are dropped before sending.
                Method.GET -> service.get(
                    request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null }
                )
                Method.POST -> service.post(
                    request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null }
                )
                // POST_JSON sends the raw json string when it has non-whitespace content, and
                // otherwise falls back to the non-null params map.
                Method.POST_JSON -> if (request.json.isNotBlank()) {
                    service.postJson(
                        request.url, request.headers.filterValues { it != null }, request.json
                    )
                } else {
                    service.postJson(
                        request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null }
                    )
                }
            }
        } else {
            // withTimeoutOrNull cancels the call and yields null once request.timeout milliseconds
            // pass. The null check below then reports that as a timeout failure.
            withTimeoutOrNull(request.timeout) { executeRequest(request) }
        }
        if (result == null) {
            val e = Exception("请求超时")
            // Elapsed time runs from the request's createTime and is shown in seconds, e.g. 2500
            // ms since creation is logged as 2.5s.
            LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s", e.stackTraceToString())
            request.mFailure("-1", "请求超时")
        } else {
            val body = result.body()
            // A non-2xx status or a null body both count as failure; only a 2xx response with a
            // body reaches ResultChecker.
            if (result.isSuccessful && body != null) {
                ResultChecker.checkWithAny(
                    body, request.judgeCode.first, request.judgeCode.second,
                    request.resultKey, NormalRequestParseLambda(request, body), request.mFailure)
            } else {
                val e = Exception("请求失败")
                LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s", e.stackTraceToString())
                request.mFailure("-1", "请求失败")
            }
        }
    }

    // 按请求方式发起请求，供带超时的请求使用
    private suspend fun executeRequest(request: NetworkRequest<HomeAdModel>): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (request.method) {
            Method.GET -> service.get(
                request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null }
            )
            Method.POST -> service.post(
                request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null }
            )
            Method.POST_JSON -> if (request.json.isNotBlank()) {
                service.postJson(
                    request.url, request.headers.filterValues { it != null }, request.json
                )
            } else {
                service.postJson(
                    request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null }
                )
            }
        }
    }

}
