/*
 * Runs one NetworkRequest for AiCourseVideoDetail through the Retrofit BaseService, optionally
 * bounded by a timeout, and routes the outcome to the request's success or failure callback. The
 * request method chooses get, post or postJson. ResultChecker then checks the body with judgeCode
 * and resultKey, and the json it extracts is parsed with YJson. The timeout, HTTP-failure and
 * parse-failure paths report code "-1", while codes from ResultChecker are passed through
 * unchanged.
 */
package com.youdao.square.course.player.fragment.aicourse.aivideo

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.course.player.model.aicourse.AiCourseVideoDetail
import com.youdao.yjson.YJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 发起请求并把结果解析为AiCourseVideoDetail
 */
class AiVideoFragmentInitDataCoroutineRequestClosure(
    private val request: NetworkRequest<AiCourseVideoDetail>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A timeout of -1 means no limit, so the call runs directly. Any other value is passed to
        // withTimeoutOrNull as the limit in milliseconds.
        val response = if (request.timeout == -1L) {
            val service = RetrofitManager.getInstance().getService(
                BaseService::class.java
            )
            when (request.method) {
                NetworkRequest.Method.GET -> {
                    // Entries with null values are dropped from headers and params before they
                    // reach the service.
                    service.get(request.url, request.headers.filter { it.value != null }, request.params.filter { it.value != null })
                }
                NetworkRequest.Method.POST -> {
                    service.post(request.url, request.headers.filter { it.value != null }, request.params.filter { it.value != null })
                }
                NetworkRequest.Method.POST_JSON -> {
                    // A non-blank json string is sent as the body; otherwise the filtered params
                    // are sent instead.
                    if (request.json.isNotBlank()) {
                        service.postJson(request.url, request.headers.filter { it.value != null }, request.json)
                    } else {
                        service.postJson(request.url, request.headers.filter { it.value != null }, request.params.filter { it.value != null })
                    }
                }
            }
        } else {
            withTimeoutOrNull(request.timeout) {
                val service = RetrofitManager.getInstance().getService(
                    BaseService::class.java
                )
                when (request.method) {
                    NetworkRequest.Method.GET -> {
                        service.get(request.url, request.headers.filter { it.value != null }, request.params.filter { it.value != null })
                    }
                    NetworkRequest.Method.POST -> {
                        service.post(request.url, request.headers.filter { it.value != null }, request.params.filter { it.value != null })
                    }
                    NetworkRequest.Method.POST_JSON -> {
                        if (request.json.isNotBlank()) {
                            service.postJson(request.url, request.headers.filter { it.value != null }, request.json)
                        } else {
                            service.postJson(request.url, request.headers.filter { it.value != null }, request.params.filter { it.value != null })
                        }
                    }
                }
            }
        }
        // withTimeoutOrNull yields null when the limit passes, so a null response is reported as a
        // timeout.
        if (response == null) {
            val ex = Exception("请求超时")
            // Time elapsed since the request was created, in seconds; for example, 2500 ms gives
            // 2.5.
            val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: ${ex.message}, 耗费时间：${costTime}s", ex.stackTraceToString())
            request.mFailure.invoke("-1", "请求超时")
            return
        }
        val responseString = response.body()
        // Success needs both a non-null body and an HTTP status in the 200–299 range. A 2xx
        // response with a null body falls to the failure branch.
        if (responseString != null && response.isSuccessful) {
            // 请求成功
            ResultChecker.checkWithAny(responseString, request.judgeCode.first, request.judgeCode.second, request.resultKey, { json ->
                if (AiCourseVideoDetail::class.java.name == String::class.java.name) {
                    @Suppress("UNCHECKED_CAST")
                    request.mSuccess(json as AiCourseVideoDetail)
                } else {
                    // A null parse result logs the raw body beside the extracted json and fails
                    // with "json解析失败".
                    YJson.getObj(json, AiCourseVideoDetail::class.java)?.let {
                        request.mSuccess.invoke(it)
                    } ?: run {
                        LogUtils.httpDebug(request.url, responseString, json)
                        request.mFailure.invoke("-1", "json解析失败")
                    }
                }
            }) { code, msg ->
                request.mFailure(code, msg)
            }
        } else {
            // 请求失败
            val ex = Exception("请求失败")
            // Same timing log as the timeout path. Any non-2xx status or missing body ends here.
            val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: ${ex.message}, 耗费时间：${costTime}s", ex.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        }
    }
}
