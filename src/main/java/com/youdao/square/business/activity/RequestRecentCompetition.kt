/*
 * Performs the recent-competition request as a suspend call and routes its result to the request's
 * callbacks. With a timeout set, the call runs under withTimeoutOrNull; otherwise the Retrofit
 * BaseService method is chosen from request.method. A null response is treated as a timeout.
 * Otherwise the body goes through the same ResultChecker and failure handling as
 * RecentCompetitionCallback, and every failure path passes code "-1" to mFailure.
 */
package com.youdao.square.business.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

suspend fun requestRecentCompetition(request: NetworkRequest<String>) {
    // A timeout of -1 means no limit. Any other value bounds the call in milliseconds, and an
    // elapsed limit yields null instead of throwing.
    val resp = if (request.timeout != -1L) withTimeoutOrNull(request.timeout) {
        recentCompetitionTimeoutRequest(request)
    } else when (request.method) {
        // Header and parameter maps drop null values before the cast, so only non-null entries
        // reach the request.
        NetworkRequest.Method.GET -> RetrofitManager.getInstance().getService(BaseService::class.java).get(
            request.url,
            request.headers.filterValues { it != null } as Map<String, String>,
            request.params.filterValues { it != null } as Map<String, String>
        )
        NetworkRequest.Method.POST -> RetrofitManager.getInstance().getService(BaseService::class.java).post(
            request.url,
            request.headers.filterValues { it != null } as Map<String, String>,
            request.params.filterValues { it != null } as Map<String, String>
        )
        // POST_JSON sends the raw json string when it is not blank; otherwise it sends the
        // non-null params map.
        NetworkRequest.Method.POST_JSON -> if (request.json.isNotBlank()) RetrofitManager.getInstance()
            .getService(BaseService::class.java).postJson(
                request.url,
                request.headers.filterValues { it != null } as Map<String, String>,
                request.json
            )
        else RetrofitManager.getInstance().getService(BaseService::class.java)
            .postJson(
                request.url,
                request.headers.filterValues { it != null } as Map<String, String>,
                request.params.filterValues { it != null } as Map<String, String>
            )
    }
    // A null response is reported as a timeout and ends the call.
    if (resp == null) {
        val e = Exception("请求超时")
        // Elapsed seconds since the request was created, e.g. 1200 ms gives 1.2.
        val duration = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${duration}s", e.stackTraceToString())
        request.mFailure.invoke("-1", "请求超时")
        return
    } else {
        val json = resp.body()
        if (json != null && resp.isSuccessful) {
            ResultChecker.checkWithAny(json, request.judgeCode.first as String, request.judgeCode.second, request.resultKey, {
                if (String::class.java.name == "java.lang.String") {
                    request.mSuccess.invoke(it as String)
                } else {
                    YJson.getObj(it, String::class.java)?.let {
                        request.mSuccess.invoke(it)
                    } ?: run {
                        LogUtils.httpDebug(request.url, json, it)
                        request.mFailure.invoke("-1", "json解析失败")
                    }
                }
            }, request.mFailure)
        } else {
            val e = Exception("请求失败")
            val duration = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${duration}s", e.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        }
    }
}
