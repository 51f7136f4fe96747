/*
 * Runs a NetworkRequest as a suspending call through the shared BaseService, and reports the
 * outcome through the request's mSuccess and mFailure callbacks, not through a return value.
 * changeUserInfoCoroutine may wrap sendRequest in a timeout and treats a null result as a timeout
 * failure. Otherwise it passes the Response to coroutineOnResponse, which checks the body the same
 * way ChangeUserInfoCallback does. httpDebugLogError is shared by both files to log failures with
 * how long the request took.
 */
package com.youdao.square.userinfo.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

// timeout 为 -1 时不限时，否则超时后结果为 null
suspend fun changeUserInfoCoroutine(request: NetworkRequest<Any>) {
    val res =
        if (request.timeout == -1L) {
            sendRequest(request)
        } else {
            withTimeoutOrNull(request.timeout) {
                sendRequest(request)
            }
        }
    // sendRequest returns a non-null Response, so null only means withTimeoutOrNull expired; the
    // return keeps response handling from also running.
    if (res == null) {
        val exception = Exception("请求超时")
        exception.httpDebugLogError(request.url, request.createTime)
        request.mFailure.invoke("-1", "请求超时")
        return
    }
    res.coroutineOnResponse(request)
}

// 按请求方式调用接口，值为 null 的 header 和参数不发送
@Suppress("UNCHECKED_CAST")
private suspend fun sendRequest(request: NetworkRequest<Any>): Response<String> {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    return when (request.method) {
        // filterValues drops null entries first, which is what lets the unchecked cast hand these
        // maps on as Map<String, String>.
        NetworkRequest.Method.GET -> service.get(
            request.url,
            request.headers.filterValues { it != null } as Map<String, String>,
            request.params.filterValues { it != null } as Map<String, String>
        )
        NetworkRequest.Method.POST -> service.post(
            request.url,
            request.headers.filterValues { it != null } as Map<String, String>,
            request.params.filterValues { it != null } as Map<String, String>
        )
        NetworkRequest.Method.POST_JSON ->
            if (request.json.isNotBlank()) {
                service.postJson(
                    request.url,
                    request.headers.filterValues { it != null } as Map<String, String>,
                    request.json
                )
            } else {
                service.postJson(
                    request.url,
                    request.headers.filterValues { it != null } as Map<String, String>,
                    request.params.filterValues { it != null } as Map<String, String>
                )
            }
    }
}

internal fun Throwable.httpDebugLogError(url: String, createTime: Long) {
    // Milliseconds since the request was created, turned into seconds: a createTime 2500 ms
    // earlier gives 2.5.
    val costSeconds = (System.currentTimeMillis() - createTime) / 1000f
    LogUtils.httpDebug(url, "msg: $message, 耗费时间：${costSeconds}s", stackTraceToString())
}

private fun Response<String>.coroutineOnResponse(
    request: NetworkRequest<Any>,
) {
    val body = body()
    if (body != null && isSuccessful) {
        ResultChecker.checkWithAny(
            body, request.judgeCode.first, request.judgeCode.second, request.resultKey,
            {
                if (String::class.java.name == "java.lang.String") {
                    request.mSuccess.invoke(it)
                } else {
                    val t = YJson.getObj(it, String::class.java)
                    if (t != null) {
                        request.mSuccess.invoke(t)
                    } else {
                        LogUtils.httpDebug(request.url, body, it)
                        request.mFailure.invoke("-1", "json解析失败")
                    }
                }
            }, request.mFailure
        )
    } else {
        // Covers a non-2xx status or a null body; it is logged like a thrown error and reported
        // with code -1.
        Exception("请求失败").httpDebugLogError(request.url, request.createTime)
        request.mFailure.invoke("-1", "请求失败")
    }
}
