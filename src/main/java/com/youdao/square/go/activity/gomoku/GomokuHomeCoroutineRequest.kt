/*
 * Sends a NetworkRequest through the Retrofit BaseService as a suspending call and routes the
 * outcome to the request's own callbacks. coroutineRequest picks the HTTP method. When timeout is
 * anything other than -1, it runs coroutineRequestBody inside withTimeoutOrNull, so a timeout
 * becomes a null response. A null, unsuccessful or bodiless response is logged with the elapsed
 * seconds and reported to mFailure with code "-1". Otherwise the body, the judgeCode pair and
 * resultKey go to ResultChecker, along with a success handler built by resultHandler.
 */
package com.youdao.square.go.activity.gomoku

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

suspend fun coroutineRequest(normalRequest: NetworkRequest<String>) {
        // A timeout of -1 means no time limit: the call is made directly, with the same method
        // dispatch as coroutineRequestBody, so this branch never yields a null response.
        val response = if (normalRequest.timeout == -1L) {
            when (normalRequest.method) {
                NetworkRequest.Method.GET -> {
                    // Entries whose value is null are dropped from headers and params before the
                    // call, so only entries that have a value are passed to the service.
                    RetrofitManager.getInstance().getService(BaseService::class.java)
                        .get(
                            normalRequest.url,
                            normalRequest.headers.filter { it.value != null },
                            normalRequest.params.filter { it.value != null })
                }
                NetworkRequest.Method.POST -> {
                    RetrofitManager.getInstance().getService(BaseService::class.java)
                        .post(
                            normalRequest.url,
                            normalRequest.headers.filter { it.value != null },
                            normalRequest.params.filter {
                                it.value != null
                            }
                        )
                }
                NetworkRequest.Method.POST_JSON -> {
                    // isNotBlank treats an empty or whitespace-only json string as absent, so such
                    // a request falls back to posting the params map through the other postJson
                    // overload.
                    if (normalRequest.json.isNotBlank()) {
                        RetrofitManager.getInstance().getService(BaseService::class.java)
                            .postJson(
                                normalRequest.url,
                                normalRequest.headers.filter { it.value != null },
                                normalRequest.json
                            )
                    } else {
                        //json为空时提交params
                        RetrofitManager.getInstance().getService(BaseService::class.java)
                            .postJson(
                                normalRequest.url,
                                normalRequest.headers.filter { it.value != null },
                                normalRequest.params.filter { it.value != null }
                            )
                    }

                }
            }
        } else {
            // withTimeoutOrNull takes milliseconds; for example, with a timeout of 5000, a call
            // still running after 5 s is cancelled and this expression evaluates to null.
            withTimeoutOrNull(normalRequest.timeout) {
                coroutineRequestBody(normalRequest)
            }
        }
        // A null here can only come from the timed branch, meaning the limit passed, so it is
        // reported as a timeout rather than as a failed request.
        if (response == null) {
            val exception = Exception("请求超时")
            // createTime is subtracted from the current millisecond clock, so dividing by 1000f
            // gives seconds; for example, 2500 ms elapsed is logged as 2.5s.
            val time = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(normalRequest.url, "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString())
            normalRequest.mFailure.invoke("-1", "请求超时")
            return
        }
        val body = response.body()
        // A null body or a status outside 200..299 ends here with the generic failure message; the
        // exception object exists only to give the log a message and a stack trace.
        if (body == null || !response.isSuccessful) {
            val exception = Exception("请求失败")
            val time = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(normalRequest.url, "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString())
            normalRequest.mFailure.invoke("-1", "请求失败")
            return
        }
        // The success lambda from resultHandler is built before the check runs and captures this
        // body, which it logs if parsing fails.
        ResultChecker.checkWithAny(
            body,
            normalRequest.judgeCode.first,
            normalRequest.judgeCode.second,
            normalRequest.resultKey,
            resultHandler(normalRequest, body),
            normalRequest.mFailure
        )
    }

//带超时的请求体，按请求方式发送
private suspend fun coroutineRequestBody(normalRequest: NetworkRequest<String>): Response<String> {
        // Returns the raw Response so that the caller's withTimeoutOrNull can tell a completed
        // call from a timed-out one.
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (normalRequest.method) {
            NetworkRequest.Method.GET -> {
                service.get(
                    normalRequest.url,
                    normalRequest.headers.filter { it.value != null },
                    normalRequest.params.filter { it.value != null })
            }
            NetworkRequest.Method.POST -> {
                service.post(
                    normalRequest.url,
                    normalRequest.headers.filter { it.value != null },
                    normalRequest.params.filter { it.value != null })
            }
            NetworkRequest.Method.POST_JSON -> {
                if (normalRequest.json.isNotBlank()) {
                    service.postJson(
                        normalRequest.url,
                        normalRequest.headers.filter { it.value != null },
                        normalRequest.json
                    )
                } else {
                    service.postJson(
                        normalRequest.url,
                        normalRequest.headers.filter { it.value != null },
                        normalRequest.params.filter { it.value != null }
                    )
                }
            }
        }
    }
