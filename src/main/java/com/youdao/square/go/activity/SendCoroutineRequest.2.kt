package com.youdao.square.go.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.go.model.GoExamModel
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * Outcomes are reported only through mSuccess or mFailure; nothing is returned. Failure codes
 * produced here are always "-1".
 */
suspend fun sendCoroutineRequest(coroutineRequest: NetworkRequest<GoExamModel>) {
    suspend fun send(): Response<String?>? {
        return RetrofitManager.getInstance()
            .getService(BaseService::class.java).run {
                // Every branch drops null header and param values before sending, so absent
                // entries never reach the request.
                when (coroutineRequest.method) {
                    NetworkRequest.Method.GET -> {
                        get(coroutineRequest.url, coroutineRequest.headers.filterValues { it != null },
                            coroutineRequest.params.filterValues { it != null })
                    }
                    NetworkRequest.Method.POST -> {
                        post(coroutineRequest.url, coroutineRequest.headers.filterValues { it != null },
                            coroutineRequest.params.filterValues { it != null })
                    }
                    NetworkRequest.Method.POST_JSON -> {
                        // A non-blank json string is sent as the body; otherwise the filtered
                        // params map is posted instead.
                        if (coroutineRequest.json.isNotBlank()) {
                            postJson(coroutineRequest.url, coroutineRequest.headers.filterValues { it != null }, coroutineRequest.json)
                        } else {
                            postJson(coroutineRequest.url, coroutineRequest.headers.filterValues { it != null }, coroutineRequest.params.filterValues { it != null })
                        }
                    }
                }
            }
    }

    // A timeout of -1 means the request runs without a time limit
    val response: Response<String?>? = if (coroutineRequest.timeout == -1L) {
        send()
    } else {
        // The timeout is in milliseconds; on expiry send() is cancelled and null is returned.
        withTimeoutOrNull(coroutineRequest.timeout) {
            send()
        }
    }

    // A null response, whether from the time limit or from send() itself, is reported as a
    // timeout.
    if (response == null) {
        val exception = Exception("请求超时")
        // Elapsed time is measured from createTime in seconds, e.g. 2500 ms logs 2.5s.
        LogUtils.httpDebug(coroutineRequest.url, "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - coroutineRequest.createTime) / 1000f}s", exception.stackTraceToString())
        coroutineRequest.mFailure.invoke("-1", "请求超时")
        return
    } else {
        val body = response.body()
        // A successful status with a null body still counts as a failure.
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                coroutineRequest.judgeCode.first,
                coroutineRequest.judgeCode.second,
                coroutineRequest.resultKey,
                { result ->
                    if (GoExamModel::class.java.name == String::class.java.name) {
                        coroutineRequest.mSuccess.invoke(result as GoExamModel)
                    } else {
                        // If parsing yields null, the raw body and result are logged and reported
                        // as a parse failure.
                        val obj = YJson.getObj(result, GoExamModel::class.java)
                        if (obj != null) {
                            coroutineRequest.mSuccess.invoke(obj)
                        } else {
                            LogUtils.httpDebug(coroutineRequest.url, body, result)
                            coroutineRequest.mFailure.invoke("-1", "json解析失败")
                        }
                    }
                }, coroutineRequest.mFailure
            )
        } else {
            val exception = Exception("请求失败")
            LogUtils.httpDebug(coroutineRequest.url, "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - coroutineRequest.createTime) / 1000f}s", exception.stackTraceToString())
            coroutineRequest.mFailure.invoke("-1", "请求失败")
        }
    }

}
