/*
 * Runs the Boolean request as a suspending call: execute sends it through the BaseService Retrofit
 * service, optionally under a timeout, then checks the body with ResultChecker and parses the
 * value it gets back into a Boolean for mSuccess. A timeout, a null body, a non-2xx status and a
 * parse failure each end in mFailure with code "-1", after the elapsed seconds since createTime
 * are logged.
 */
package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * 协程请求
 */
class InvitationCodeHttpRequest(private val coroutineRequest: NetworkRequest<Boolean>) {
    suspend fun execute() {
        // A timeout of -1 means no limit; any other value is passed to withTimeoutOrNull as
        // milliseconds, and it yields null when the limit expires.
        val result = if (coroutineRequest.timeout == -1L) {
            sendRequest(coroutineRequest)
        } else {
            withTimeoutOrNull(coroutineRequest.timeout) {
                sendRequest(coroutineRequest)
            }
        } ?: run {
            val e = Exception("请求超时")
            val cost = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000f
            LogUtils.httpDebug(coroutineRequest.url, "msg: ${e.message}, 耗费时间：${cost}s", e.stackTraceToString())
            coroutineRequest.mFailure.invoke("-1", "请求超时")
            return
        }
        coroutineRequest.run {
            val resultBody = result.body()
            // 判断响应体和响应码
            if (resultBody == null || !result.isSuccessful) {
                val e = Exception("请求失败")
                val cost = (System.currentTimeMillis() - createTime) / 1000f
                LogUtils.httpDebug(url, "msg: ${e.message}, 耗费时间：${cost}s", e.stackTraceToString())
                mFailure.invoke("-1", "请求失败")
            } else {
                // judgeCode.first must be a String for the cast to succeed; mFailure is passed so
                // that checker-reported failures use the same callback.
                ResultChecker.checkWithAny(
                    resultBody,
                    judgeCode.first as String,
                    judgeCode.second,
                    resultKey,
                    {
                        if (Boolean::class.javaObjectType.name == "java.lang.String") {
                            @Suppress("CAST_NEVER_SUCCEEDS")
                            mSuccess.invoke(it as Boolean)
                        } else {
                            // If YJson returns null, the raw body and the extracted value are
                            // logged, and the failure is reported as a JSON parse error.
                            val obj = YJson.getObj(it, Boolean::class.javaObjectType)
                            if (obj != null) {
                                mSuccess.invoke(obj)
                            } else {
                                LogUtils.httpDebug(url, resultBody, it)
                                mFailure.invoke("-1", "json解析失败")
                            }
                        }
                    },
                    mFailure
                )
            }
        }
    }

    /**
     * 执行请求，请求头和参数中值为 null 的项会被去掉
     */
    private suspend fun sendRequest(request: NetworkRequest<Boolean>): Response<String>? {
        val retrofitService = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (request.method) {
            NetworkRequest.Method.GET -> retrofitService.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            NetworkRequest.Method.POST -> retrofitService.post(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            NetworkRequest.Method.POST_JSON ->{
                 // For POST_JSON, a non-blank json string is sent as the body; otherwise the
                 // filtered params map is posted instead, so empty or whitespace-only json also
                 // falls back to params.
                 if (request.json.isNotBlank())
                 { return retrofitService.postJson(request.url, request.headers.filterValues { it != null }, request.json )}
                retrofitService.postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null } )
            }
        }
    }
}
