/*
 * Runs one NetworkRequest<Int> as a suspending Retrofit call through BaseService and reports the
 * outcome only through the request's mSuccess and mFailure. executeCoroutineRequest picks the call
 * by method, optionally under a timeout via sendRequest. It then feeds a successful body to
 * ResultChecker.checkWithAny, with resultHandler as the success path. Headers and params are sent
 * without null values. Timeouts, error or empty responses and parse failures are logged and
 * reported with code -1.
 */
package com.youdao.square.course.player.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

internal suspend fun executeCoroutineRequest(request: NetworkRequest<Int>) {
    // timeout 为 -1 时不限时直接请求，否则超时后得到 null
    val response = if (request.timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        // The when is the branch's value, so every Method must be covered; each call sends
        // null-free copies of headers and params.
        when (request.method) {
            NetworkRequest.Method.GET -> service.get(
                request.url, request.headers.filterNotNull(), request.params.filterNotNull()
            )
            NetworkRequest.Method.POST -> service.post(
                request.url, request.headers.filterNotNull(), request.params.filterNotNull()
            )
            // A non-blank json string is sent as the body; otherwise the params map goes through
            // postJson instead.
            NetworkRequest.Method.POST_JSON -> {
                if (request.json.isNotBlank()) {
                    service.postJson(
                        request.url, request.headers.filterNotNull(), request.json
                    )
                } else {
                    service.postJson(
                        request.url, request.headers.filterNotNull(), request.params.filterNotNull()
                    )
                }
            }
        }
    } else {
        // timeout is in milliseconds, and when it is exceeded the call is cancelled and null is
        // returned; any timeout of zero or below yields null at once.
        withTimeoutOrNull(request.timeout) {
            sendRequest(request)
        }
    }
    // Only the timed branch can give null, so this is reported as a timeout; for example, timeout
    // 5000 against a slow server ends here after about 5 s.
    if (response == null) {
        val e = Exception("请求超时")
        val cost = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${cost}s", e.stackTraceToString())
        request.mFailure("-1", "请求超时")
        return
    }
    val results = response.body()
    // A non-2xx status or a null body skips ResultChecker and reports a generic failure.
    if (response.isSuccessful && results != null) {
        ResultChecker.checkWithAny(results,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            resultHandler(request, results),
            request.mFailure)
    } else {
        val e = Exception("请求失败")
        val cost = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${cost}s", e.stackTraceToString())
        request.mFailure("-1", "请求失败")
    }
}

// Drops the entries whose value is null.
private fun Map<String, String?>.filterNotNull(): Map<String, String> =
    LinkedHashMap<String, String>().also { map -> forEach { (key, value) -> if (value != null) map[key] = value } }

// The same call as the untimed branch, run inside withTimeoutOrNull.
private suspend fun sendRequest(request: NetworkRequest<Int>): Response<String> {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    return when (request.method) {
        NetworkRequest.Method.GET -> service.get(request.url, request.headers.filterNotNull(), request.params.filterNotNull())
        NetworkRequest.Method.POST -> service.post(request.url, request.headers.filterNotNull(), request.params.filterNotNull())
        NetworkRequest.Method.POST_JSON -> if (request.json.isNotBlank()) {
            service.postJson(request.url, request.headers.filterNotNull(), request.json)
        } else {
            service.postJson(request.url, request.headers.filterNotNull(), request.params.filterNotNull())
        }
    }
}

// Parses the checked result into an Integer for mSuccess, as NormalRequestCallback does.
private fun resultHandler(request: NetworkRequest<Int>, result: String): (String) -> Unit = {
    val obj = YJson.getObj(it, Int::class.javaObjectType)
    if (obj != null) {
        request.mSuccess(obj)
    } else {
        // On a parse failure, both the full response body and the extracted value are logged.
        LogUtils.httpDebug(request.url, result, it)
        request.mFailure("-1", "json解析失败")
    }
}
