/*
 * Sends a string request through the Retrofit BaseService, bounded by an optional timeout. A 2xx
 * response with a body goes to ResultChecker, with ChangeFollowParseCallback as the success path.
 * Timeouts, non-2xx statuses and missing bodies are logged with elapsed time and reported to
 * mFailure with code "-1". sendRequest chooses the service call from the request method.
 * Exceptions thrown by the call are not caught here.
 */
package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * 网络请求
 * @param request NetworkRequest
 */
internal suspend inline fun changeFollowRequest(request: NetworkRequest<String>) {
    // A timeout of -1 means no limit; any other value is the limit in milliseconds passed to
    // withTimeoutOrNull.
    val response = if (request.timeout == -1L) {
        sendRequest(request)
    } else {
        withTimeoutOrNull(request.timeout) {
            sendRequest(request)
        }
    }

    // sendRequest returns a non-null Response, so null here means the timeout expired.
    if (response == null) {
        // The exception is never thrown; it only supplies a stack trace for the log.
        val throwable = Exception("请求超时")
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${throwable.message}, 耗费时间：${time}s", throwable.stackTraceToString())
        request.mFailure.invoke("-1", "请求超时")
    } else {
        val isSuccess = response.isSuccessful
        val body = response.body()
        // Both conditions are needed: an error status or an empty body takes the failure branch
        // below.
        if (body != null && isSuccess) {
            // The parse callback also receives the full body, so it can log it if parsing fails.
            ResultChecker.checkWithAny(
                body,
                request.judgeCode.first,
                request.judgeCode.second,
                request.resultKey, ChangeFollowParseCallback(request, body), request.mFailure
            )
        } else {
            val throwable = Exception("请求失败")
            val time = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: ${throwable.message}, 耗费时间：${time}s", throwable.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        }
    }
}

/**
 * 发送请求
 * @param request NetworkRequest
 * @return Response<String>
 */
@Suppress("DEPRECATION")
private suspend fun sendRequest(request: NetworkRequest<String>): Response<String> {
    // The service is looked up from RetrofitManager on every call.
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    return when (request.method) {
        NetworkRequest.Method.GET -> {
            service.get(
                request.url,
                request.headers.filter {
                    it.value != null
                },
                request.params.filter {
                    it.value != null
                }
            )
        }

        NetworkRequest.Method.POST -> {
            service.post(
                request.url,
                request.headers.filter {
                    it.value != null
                },
                request.params.filter {
                    it.value != null
                }
            )
        }

        NetworkRequest.Method.POST_JSON -> {
            // A non-blank json string is posted as the body. Otherwise the filtered params map is
            // posted instead.
            if (request.json.isNotBlank()) {
                service.postJson(
                    request.url,
                    request.headers.filter {
                        it.value != null
                    },
                    request.json
                )
            } else {
                service.postJson(
                    request.url,
                    request.headers.filter {
                        it.value != null
                    },
                    request.params.filter {
                        it.value != null
                    }
                )
            }

        }
    }
}
