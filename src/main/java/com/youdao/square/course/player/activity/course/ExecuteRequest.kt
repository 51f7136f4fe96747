/*
 * Sends one NetworkRequest for an AiCourseDetail through the shared Retrofit BaseService and
 * reports the outcome through the request's own callbacks. A local fetch builds the call by HTTP
 * method, the outer function optionally bounds it with a coroutine timeout, then rejects
 * timed-out, unsuccessful or empty responses before handing the body to ResultChecker. Failures
 * found here go to mFailure with code "-1", and mSuccess is reached only after the extracted value
 * parses into AiCourseDetail. It must run inside a coroutine and suspends until a response or the
 * timeout.
 */
package com.youdao.square.course.player.activity.course

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.course.player.model.aicourse.AiCourseDetail
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

suspend fun executeRequest(request: NetworkRequest<AiCourseDetail>) {
    // fetch is called once, either directly or inside withTimeoutOrNull, so any timeout covers
    // both the service lookup and the network call.
    suspend fun fetch(): Response<String>? {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)//网络请求对象
        return when (request.method) {
            NetworkRequest.Method.GET -> {
                // Headers and params are copied into fresh non-null maps, dropping entries whose
                // value is null, so {"a" to "1", "b" to null} is sent as {"a": "1"}.
                service.get(request.url, mutableMapOf<String, String>().apply {
                    request.headers.entries.forEach {
                        if (it.value != null) {
                            this[it.key] = it.value
                        }
                    }
                }, mutableMapOf<String, String>().apply {
                    request.params.entries.forEach {
                        if (it.value != null) {
                            this[it.key] = it.value
                        }
                    }
                })
            }
            NetworkRequest.Method.POST -> {
                service.post(request.url, mutableMapOf<String, String>().apply {
                    request.headers.entries.forEach {
                        if (it.value != null) {
                            this[it.key] = it.value
                        }
                    }
                }, mutableMapOf<String, String>().apply {
                    request.params.entries.forEach {
                        if (it.value != null) {
                            this[it.key] = it.value
                        }
                    }
                })
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string is sent as the body; an empty or whitespace-only string
                // falls back to the postJson overload that takes the params map instead.
                if (request.json.isNotBlank()) {
                    service.postJson(
                        request.url,
                        mutableMapOf<String, String>().apply {
                            request.headers.entries.forEach {
                                if (it.value != null) {
                                    this[it.key] = it.value
                                }
                            }
                        },
                        request.json
                    )
                } else {
                    service.postJson(
                        request.url,
                        mutableMapOf<String, String>().apply {
                            request.headers.entries.forEach {
                                if (it.value != null) {
                                    this[it.key] = it.value
                                }
                            }
                        },
                        mutableMapOf<String, String>().apply {
                            request.params.entries.forEach {
                                if (it.value != null) {
                                    this[it.key] = it.value
                                }
                            }
                        }
                    )
                }
            }
        }
    }
    // A timeout of -1L means wait without limit; any other value is milliseconds for
    // withTimeoutOrNull, which yields null when the limit passes and returns null at once for zero
    // or below.
    val result: Response<String>? = if (request.timeout == -1L) {
        fetch()
    } else {
        //设置请求超时
        withTimeoutOrNull(request.timeout) {
            fetch()
        }
    }
    //校验结果相关
    if (result == null) {
        // A null result is reported as a timeout, whether withTimeoutOrNull ran out or fetch
        // itself returned null.
        val e = Exception("请求超时")
        // Elapsed time is counted from request.createTime in seconds, e.g. a request created 2500
        // ms earlier logs 2.5s; the Exception only supplies a stack trace for the log.
        LogUtils.httpDebug(
            request.url,
            "msg: ${e.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s",
            e.stackTraceToString()
        )
        request.mFailure.invoke("-1", "请求超时")
        return
    }
    val body = result.body()
    // An HTTP error status fails the request even when a body is present, so ResultChecker only
    // sees successful responses.
    if (body == null || !result.isSuccessful) {
        val e = Exception("请求失败")
        LogUtils.httpDebug(
            request.url,
            "msg: ${e.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s",
            e.stackTraceToString()
        )
        request.mFailure.invoke("-1", "请求失败")
        return
    }

    // ResultChecker receives the raw body with the judgeCode pair and resultKey; the lambda gets
    // the value it extracts, and request.mFailure is passed on for failures it reports itself.
    ResultChecker.checkWithAny(//校验结果
        body,
        request.judgeCode.first,
        request.judgeCode.second,
        request.resultKey,
        {

            val bean: AiCourseDetail = if (AiCourseDetail::class.java.name == "java.lang.String") {
                it as AiCourseDetail
            } else {
                // If YJson cannot build an AiCourseDetail, the body and extracted value are logged
                // and the request fails; return@checkWithAny leaves only the lambda, so mSuccess
                // is skipped.
                val tmpBean = YJson.getObj(it, AiCourseDetail::class.java)
                if (tmpBean == null) {
                    LogUtils.httpDebug(request.url, body, it)
                    request.mFailure.invoke("-1", "json解析失败")
                    return@checkWithAny
                }
                tmpBean
            }
            request.mSuccess.invoke(bean)

        },
        request.mFailure
    )
}
