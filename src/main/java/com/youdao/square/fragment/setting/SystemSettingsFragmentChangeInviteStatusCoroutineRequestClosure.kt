/*
 * Runs a network request for a Boolean result inside a coroutine and routes the outcome to the
 * request's mSuccess or mFailure callbacks. invoke may wrap performRequest in a timeout. A null
 * response is then treated as a timeout, and a successful response with a body goes through
 * ResultChecker and YJson. Anything else is a failure. performRequest picks the BaseService call
 * from the request's method, and every failure path here reports the code "-1".
 */
package com.youdao.square.fragment.setting

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

class SystemSettingsFragmentChangeInviteStatusCoroutineRequestClosure(
    private val coroutineRequest: NetworkRequest<Boolean>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Receives the scope it runs in, but the scope itself is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A timeout of -1 means the request runs without a time limit
        val response = if (coroutineRequest.timeout == -1L) {
            performRequest(coroutineRequest)
        } else {
            // withTimeoutOrNull yields null when the time runs out, and the null check below reads
            // that as a timeout.
            withTimeoutOrNull(coroutineRequest.timeout) {
                performRequest(coroutineRequest)
            }
        }

        if (response == null) {
            val e = Exception("请求超时")
            // Seconds elapsed since the request was created; for example, 2500 ms gives 2.5.
            val f = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000.0f
            LogUtils.httpDebug(
                coroutineRequest.url,
                "msg: " + e.message + ", 耗费时间：" + f + "s",
                e.stackTraceToString()
            )
            coroutineRequest.mFailure("-1", "请求超时")
            // Returning here keeps a timed-out request from ever reaching the body handling.
            return
        }

        val body = response.body()
        // Both a non-null body and a 2xx status are needed, so a successful response with no body
        // fails the same way as an error status.
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                coroutineRequest.judgeCode.first,
                coroutineRequest.judgeCode.second,
                coroutineRequest.resultKey,
                { rawResult: String ->
                    val data = if (Boolean::class.java.name == "java.lang.String") {
                        rawResult as Boolean
                    } else {
                        YJson.getObj(rawResult, Boolean::class.java)
                    }
                    // A null from parsing is logged together with the body and the raw result,
                    // then reported as a parse failure.
                    if (data != null) {
                        coroutineRequest.mSuccess(data)
                    } else {
                        LogUtils.httpDebug(coroutineRequest.url, body, rawResult)
                        coroutineRequest.mFailure("-1", "json解析失败")
                    }
                },
                coroutineRequest.mFailure
            )
        } else {
            val e = Exception("请求失败")
            val f = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000.0f
            LogUtils.httpDebug(
                coroutineRequest.url,
                "msg: " + e.message + ", 耗费时间：" + f + "s",
                e.stackTraceToString()
            )
            coroutineRequest.mFailure("-1", "请求失败")
        }
    }
}

private suspend fun performRequest(request: NetworkRequest<Boolean>): Response<String> {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    return when (request.method) {
        NetworkRequest.Method.GET -> {
            // Null header and param values are filtered out before the call.
            service.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
        }

        NetworkRequest.Method.POST_JSON -> {
            // A non-blank json string is sent as is; otherwise the params map is sent through
            // postJson.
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
