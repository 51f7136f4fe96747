/*
 * Requests the class battle config and reports the outcome through the request's callbacks. A
 * timeout of -1 calls the shared BaseService directly; any other value runs a response closure
 * under withTimeoutOrNull, where null means time ran out. A successful response with a body goes
 * to ResultChecker with the judge code, result key and a ClassBattleConfigResultHandler. Timeouts
 * and other failures are logged with elapsed seconds and passed to mFailure with code "-1".
 */
package com.youdao.square.business.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.NetworkRequest.Method
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.ClassBattleConfig
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

internal suspend fun requestClassBattleConfig(request: NetworkRequest<ClassBattleConfig>) {
    // Only -1 skips the timeout; other values are milliseconds for withTimeoutOrNull.
    val response = if (request.timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            // Null header and param values are dropped before the cast, since the service maps
            // take non-null strings.
            Method.GET -> service.get(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.params.filterValues { it != null } as Map<String, String>)
            Method.POST -> service.post(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.params.filterValues { it != null } as Map<String, String>)
            Method.POST_JSON -> {
                // A blank JSON body falls back to sending params; otherwise the JSON string is
                // sent instead of params.
                if (request.json.isBlank()) {
                    service.postJson(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.params.filterValues { it != null } as Map<String, String>)
                } else {
                    service.postJson(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.json)
                }
            }
        }
    } else {
        withTimeoutOrNull(request.timeout) { ClassBattleActivityInitClassBattleConfigGetResponseClosure(request).invoke(this) }
    }

    if (response == null) {
        val error = Exception("请求超时")
        // Elapsed time is logged in seconds: 2500 ms since createTime shows as 2.5s.
        LogUtils.httpDebug(request.url, "msg: ${error.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000F}s", error.stackTraceToString())
        request.mFailure.invoke("-1", "请求超时")
    } else if (response.body() != null && response.isSuccessful) {
        ResultChecker.checkWithAny(
            response.body()!!,
            request.judgeCode.first as String,
            request.judgeCode.second,
            request.resultKey,
            ClassBattleConfigResultHandler(request, response.body()!!),
            request.mFailure
        )
    } else {
        // Reached on a non-successful status or a null body.
        val error = Exception("请求失败")
        LogUtils.httpDebug(request.url, "msg: ${error.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000F}s", error.stackTraceToString())
        request.mFailure.invoke("-1", "请求失败")
    }
}
