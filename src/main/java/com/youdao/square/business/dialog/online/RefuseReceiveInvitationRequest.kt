/*
 * Sends a NetworkRequest through the shared BaseService Retrofit service and routes the outcome to
 * the request's callbacks, in the same way as RefuseCallback but inside a coroutine. The HTTP
 * method chooses among get, post and postJson, and null-valued headers and params are dropped
 * first. A timeout of -1 sends without a limit. Any other value wraps the call in
 * withTimeoutOrNull, and a null result from it is reported as a timeout. Exceptions thrown by the
 * service call are not caught here, so they reach the caller's coroutine.
 */
package com.youdao.square.business.dialog.online

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

suspend fun refuseReceiveInvitationRequest(request: NetworkRequest<String>) {
    // -1 means no limit, and the call then suspends until the service returns or throws.
    val response = if (request.timeout == -1L) {
        when (request.method) {
            NetworkRequest.Method.GET -> {
                // filterValues keeps only non-null entries, so {a=1, b=null} is sent as {a=1}.
                RetrofitManager.getInstance().getService(BaseService::class.java)
                    .get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            }
            NetworkRequest.Method.POST -> {
                RetrofitManager.getInstance().getService(BaseService::class.java).post(
                    request.url, request.headers.filterValues { it != null },
                    request.params.filterValues { it != null })
            }
            NetworkRequest.Method.POST_JSON -> {
                // A raw JSON string takes priority. A null, empty or whitespace-only json falls
                // back to posting the filtered params map.
                if (request.json?.isNotBlank() == true) {
                    RetrofitManager.getInstance().getService(BaseService::class.java).postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.json!!
                    )
                } else {
                    RetrofitManager.getInstance().getService(BaseService::class.java).postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null })
                }
            }
        }
    } else {
        // The timeout is in milliseconds. When it runs out, the block is cancelled and null is
        // returned; for example, 3000 gives up after three seconds.
        withTimeoutOrNull(request.timeout) {
            when (request.method) {
                NetworkRequest.Method.GET -> {
                    RetrofitManager.getInstance().getService(BaseService::class.java).get(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null })
                }
                NetworkRequest.Method.POST -> {
                    RetrofitManager.getInstance().getService(BaseService::class.java).post(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null })
                }
                NetworkRequest.Method.POST_JSON -> {
                    if (request.json?.isNotBlank() == true) {
                        RetrofitManager.getInstance().getService(BaseService::class.java).postJson(
                            request.url,
                            request.headers.filterValues { it != null },
                            request.json!!
                        )
                    } else {
                        RetrofitManager.getInstance().getService(BaseService::class.java).postJson(
                            request.url,
                            request.headers.filterValues { it != null },
                            request.params.filterValues { it != null })
                    }
                }
            }
        }
    }
    // Null can only come from the timed branch, so it is reported as a timeout rather than as a
    // server error.
    if (response == null) {
        val e = Exception("请求超时")
        // Seconds since request.createTime; for example, 2500 ms gives 2.5.
        val time = (System.currentTimeMillis() - request.createTime).toFloat() / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${e.message}, 耗费时间：" + time + "s",
            e.stackTraceToString()
        )
        // The failure code is "-1" here as well, so callers tell a timeout from other failures
        // only by the message text.
        request.mFailure("-1", "请求超时")
    } else {
        val body = response.body()
        // Uses the same rule as RefuseCallback: a non-null body and a 2xx status.
        if (body != null && response.isSuccessful) {
            // The checker gets the raw body along with the request's judge-code pair and result
            // key. It also gets the success lambda and mFailure, so it decides which callback
            // runs.
            ResultChecker.checkWithAny(
                body, request.judgeCode.first, request.judgeCode.second,
                request.resultKey, { text ->
                    if (String::class.java.name == String::class.java.name) {
                        // Accepted text is passed to mSuccess as it is.
                        request.mSuccess.invoke(text)
                    } else {
                        // 处理普通对象
                        val obj = YJson.getObj(text, String::class.java)
                        if (obj != null) {
                            request.mSuccess.invoke(obj)
                        } else {
                            val msg = "json解析失败"
                            LogUtils.httpDebug(request.url, body, text)
                            request.mFailure.invoke("-1", msg)
                        }
                    }
                }, request.mFailure)
        } else {
            // Reached on a non-2xx status or an empty body. The log holds a generated exception
            // with the elapsed time, not the response content.
            val e = Exception("请求失败")
            val time = (System.currentTimeMillis() - request.createTime).toFloat() / 1000f
            LogUtils.httpDebug(
                request.url,
                "msg: ${e.message}, 耗费时间：" + time + "s",
                e.stackTraceToString()
            )
            // The server's status and error body are not passed on; the caller only sees "-1" and
            // a generic message.
            request.mFailure("-1", "请求失败")
        }
    }
}
