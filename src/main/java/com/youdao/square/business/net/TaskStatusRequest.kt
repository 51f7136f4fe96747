/*
 * Runs a HomeTaskStatus request as a suspend call instead of through a callback, with an optional
 * timeout. requestByMethod chooses the Retrofit call by HTTP method. sendTaskStatusRequest then
 * sorts the outcome into three cases: no response, a successful response with a body, and anything
 * else. Every outcome ends in exactly one call to mSuccess or mFailure, each failure using code
 * "-1". Elapsed time is measured from the request's createTime and logged on failure.
 */
package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.HomeTaskStatus
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

suspend fun sendTaskStatusRequest(normalRequest: NetworkRequest<HomeTaskStatus>) {
    // A timeout of -1 runs the call without a limit. Any other value is passed to
    // withTimeoutOrNull, which yields null once that many milliseconds pass.
    val response: Response<String>? = if (normalRequest.timeout == -1L) requestByMethod(normalRequest)
    else withTimeoutOrNull(normalRequest.timeout) { requestByMethod(normalRequest) }

    when {
        // Any null response lands here as a timeout, whether the limit expired or requestByMethod
        // itself returned null.
        response == null -> {
            val e = Exception("请求超时")
            val f = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
            LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${f}s", e.stackTraceToString())
            normalRequest.mFailure.invoke("-1", "请求超时")
        }

        // takeIf drops the body when the status is unsuccessful, so this branch needs both a body
        // and a successful status.
        response.body()?.takeIf { response.isSuccessful } != null -> {
            val responseBody = response.body()
            // The non-null assertion holds because the branch condition has just checked the body.
            ResultChecker.checkWithAny(
                responseBody!!,
                normalRequest.judgeCode.first,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                {
                    if (HomeTaskStatus::class.java.name == "java.lang.String") {
                        normalRequest.mSuccess.invoke(it as HomeTaskStatus)
                    } else {
                        val obj = YJson.getObj(it, HomeTaskStatus::class.java)
                        when {
                            obj != null -> normalRequest.mSuccess.invoke(obj)
                            else -> {
                                // Logs the raw body together with the extracted value that failed
                                // to parse.
                                LogUtils.httpDebug(normalRequest.url, responseBody, it)
                                normalRequest.mFailure.invoke("-1", "json解析失败")
                            }
                        }
                    }
                },
                normalRequest.mFailure
            )
        }

        else -> {
            val e = Exception("请求失败")
            val f = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
            LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${f}s", e.stackTraceToString())
            normalRequest.mFailure.invoke("-1", "请求失败")
        }
    }
}


/**
 * Header and parameter maps are filtered so that entries with null values are never sent.
 */
private suspend fun requestByMethod(normalRequest: NetworkRequest<HomeTaskStatus>): Response<String>? = when (normalRequest.method) {
    NetworkRequest.Method.GET -> {
        RetrofitManager.getInstance().getService(BaseService::class.java).get(
            normalRequest.url,
            normalRequest.headers.filter { it.value != null },
            normalRequest.params.filter { it.value != null })
    }

    NetworkRequest.Method.POST -> {
        RetrofitManager.getInstance().getService(BaseService::class.java).post(
            normalRequest.url,
            normalRequest.headers.filter { it.value != null },
            normalRequest.params.filter { it.value != null })
    }

    NetworkRequest.Method.POST_JSON -> {
        // When the JSON string is blank, the non-null params map is sent through postJson instead.
        if (normalRequest.json.isNotBlank()) {
            RetrofitManager.getInstance().getService(BaseService::class.java).postJson(
                normalRequest.url,
                normalRequest.headers.filter { it.value != null },
                normalRequest.json
            )
        } else {
            RetrofitManager.getInstance().getService(BaseService::class.java).postJson(
                normalRequest.url,
                normalRequest.headers.filter { it.value != null },
                normalRequest.params.filter { it.value != null })
        }
    }
}
