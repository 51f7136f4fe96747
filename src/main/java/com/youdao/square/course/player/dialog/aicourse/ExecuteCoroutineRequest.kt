/*
 * Sends a NetworkRequest whose result type is String through the shared Retrofit BaseService and
 * reports the outcome only through its mSuccess and mFailure callbacks. The request's method picks
 * get, post or postJson. A timeout other than -1 wraps the same call in withTimeoutOrNull. A
 * thrown exception, a timed-out call, or a response that is unsuccessful or has no body each log
 * the seconds elapsed since createTime and call mFailure with code "-1". A successful body goes to
 * ResultChecker.checkWithAny together with judgeCode and resultKey.
 */
package com.youdao.square.course.player.dialog.aicourse

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

suspend fun NetworkRequest<String>.executeCoroutineRequest() {
    // A timeout of -1 means the request runs without a time limit
    val call: Response<String>? = try { if (timeout == -1L) {
        // Entries whose value is null are dropped from headers and params before the service call,
        // so neither map passes null values on.
        when (method) {
            NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                .getService(BaseService::class.java)
                .get(url, headers.filterValues { it != null }, params.filterValues { it != null })

            NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                .getService(BaseService::class.java)
                .post(url, headers.filterValues { it != null }, params.filterValues { it != null })

            NetworkRequest.Method.POST_JSON -> {
                // A nonblank json string is sent as the body; a blank or empty one falls back to
                // sending the filtered params through postJson.
                if (json.isNotBlank()) {
                    RetrofitManager.getInstance()
                        .getService(BaseService::class.java)
                        .postJson(url, headers.filterValues { it != null }, json)
                } else {
                    RetrofitManager.getInstance()
                        .getService(BaseService::class.java)
                        .postJson(url, headers.filterValues { it != null }, params.filterValues { it != null })
                }
            }
        }
    } else {
        // withTimeoutOrNull counts timeout in milliseconds and returns null when it expires, so a
        // timeout shows up as a null call rather than as an exception.
        withTimeoutOrNull(timeout) {
            when (method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getService(BaseService::class.java)
                    .get(url, headers.filterValues { it != null }, params.filterValues { it != null })

                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .getService(BaseService::class.java)
                    .post(url, headers.filterValues { it != null }, params.filterValues { it != null })

                NetworkRequest.Method.POST_JSON -> {
                    if (json.isNotBlank()) {
                        RetrofitManager.getInstance()
                            .getService(BaseService::class.java)
                            .postJson(url, headers.filterValues { it != null }, json)
                    } else {
                        RetrofitManager.getInstance()
                            .getService(BaseService::class.java)
                            .postJson(url, headers.filterValues { it != null }, params.filterValues { it != null })
                    }
                }
            }
        }
    }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still stops, instead of being reported as a
        // failed request.
        if (e is CancellationException) throw e
        // Elapsed seconds as a float, for example a createTime 1500 ms before now gives 1.5.
        val time = (System.currentTimeMillis() - createTime) / 1000f
        LogUtils.httpDebug(url, "msg: ${e.message}, 耗费时间：${time}s", e.stackTraceToString())
        mFailure.invoke("-1", "请求失败")
        return
    }
    if (call == null) {
        // This exception is never thrown; it only supplies a message and stack trace for the log
        // entry.
        val s = Exception("请求超时")
        val time = (System.currentTimeMillis() - createTime) / 1000f
        LogUtils.httpDebug(url, "msg: ${s.message}, 耗费时间：${time}s", s.stackTraceToString())
        mFailure.invoke("-1", "请求超时")
        return
    }
    val result: String? = call.body()
    // Both a non-null body and a successful status are required, so a 500 response that carries a
    // body still takes the failure branch.
    if (result != null && call.isSuccessful) {
        // mFailure is passed along as the checker's failure callback, next to the success lambda.
        ResultChecker.checkWithAny(
            result, judgeCode.first, judgeCode.second, resultKey,
            { response ->
                // String results are passed through without JSON parsing
                if (String::class.java.name == "java.lang.String"){
                    mSuccess.invoke(response)
                }else{
                    YJson.getObj(response, String::class.java)?.let {
                        mSuccess.invoke(it)
                    } ?: kotlin.run {
                        // Logs the raw body and the checked response before reporting the parse
                        // failure.
                        LogUtils.httpDebug(url, result, response)
                        mFailure.invoke("-1", "json解析失败")
                    }
                }
            }, mFailure
        )
    } else {
        val s = Exception("请求失败")
        val time = (System.currentTimeMillis() - createTime) / 1000f
        LogUtils.httpDebug(url, "msg: ${s.message}, 耗费时间：${time}s", s.stackTraceToString())
        mFailure.invoke("-1", "请求失败")
    }
}
