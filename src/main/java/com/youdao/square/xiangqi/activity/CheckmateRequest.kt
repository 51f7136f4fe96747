/*
 * Runs a NetworkRequest as a coroutine, optionally bounded by its timeout, and routes the result
 * to the request's mSuccess or mFailure. checkmateRequest picks the Retrofit call through
 * checkmateRequestTimeout. A timeout, an unsuccessful status or an empty body becomes a logged
 * failure with code "-1". Any other body is handed to ResultChecker.checkWithAny along with the
 * parsing lambda from checkmateResultLambda.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.xiangqi.model.XiangQiCheckmateItemModel
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * Dispatches on the HTTP method to the matching BaseService call and drops null-valued headers and
 * params before sending. The when is used as an expression without an else, so it must cover every
 * Method value.
 */
private suspend fun checkmateRequestTimeout(coroutineRequest: NetworkRequest<Any>): Response<String> {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    return when (coroutineRequest.method) {
        NetworkRequest.Method.GET -> {
            service.get(
                coroutineRequest.url,
                coroutineRequest.headers.filterValues {
                    it != null
                },
                coroutineRequest.params.filterValues {
                    it != null
                }
            )
        }

        NetworkRequest.Method.POST -> {
            service.post(
                coroutineRequest.url,
                coroutineRequest.headers.filterValues {
                    it != null
                },
                coroutineRequest.params.filterValues {
                    it != null
                }
            )
        }

        NetworkRequest.Method.POST_JSON -> {
            // A non-blank json string is sent as the body; otherwise the non-null params are sent
            // through postJson instead.
            if (coroutineRequest.json.isNotBlank()) {
                service.postJson(
                    coroutineRequest.url,
                    coroutineRequest.headers.filterValues {
                        it != null
                    },
                    coroutineRequest.json
                )
            } else {
                service.postJson(
                    coroutineRequest.url,
                    coroutineRequest.headers.filterValues {
                        it != null
                    },
                    coroutineRequest.params.filterValues {
                        it != null
                    }
                )
            }
        }
    }
}

/**
 * Builds the success handler for ResultChecker. The JSON it receives is parsed into an array of
 * XiangQiCheckmateItemModel and passed to mSuccess. A parse that yields null is logged together
 * with the raw result and reported to mFailure as "-1".
 */
private fun checkmateResultLambda(coroutineRequest: NetworkRequest<Any>, result: String) = { json: String ->
    if (Array<XiangQiCheckmateItemModel>::class.java.name == String::class.java.name) {
        coroutineRequest.mSuccess.invoke(json)
    } else {
        YJson.getObj(json, Array<XiangQiCheckmateItemModel>::class.java)?.let {
            coroutineRequest.mSuccess.invoke(it)
        } ?: run {
            LogUtils.httpDebug(coroutineRequest.url, result, json)
            coroutineRequest.mFailure.invoke("-1", "json解析失败")
        }
    }
}

suspend fun checkmateRequest(coroutineRequest: NetworkRequest<Any>) {
    // A timeout of -1 means the request runs without a time limit
    val response = if (coroutineRequest.timeout == -1L) {
        checkmateRequestTimeout(coroutineRequest)
    } else {
        // withTimeoutOrNull cancels the call once timeout milliseconds have passed and yields
        // null, which the check below treats as a timeout.
        withTimeoutOrNull(coroutineRequest.timeout) {
            checkmateRequestTimeout(coroutineRequest)
        }
    }
    if (response == null) {
        val e = Exception("请求超时")
        // Elapsed time in seconds; for example, a request created 3200 ms ago gives 3.2.
        val time = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000f
        LogUtils.httpDebug(coroutineRequest.url, "msg: ${e.message}, 耗费时间：${time}s", e.stackTraceToString())
        coroutineRequest.mFailure.invoke("-1", "请求超时")
    } else {
        val result = response.body()
        if (result == null || !response.isSuccessful) {
            val e = Exception("请求失败")
            val time = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000f
            LogUtils.httpDebug(coroutineRequest.url, "msg: ${e.message}, 耗费时间：${time}s", e.stackTraceToString())
            coroutineRequest.mFailure.invoke("-1", "请求失败")
        } else {
            // The cast of judgeCode.first to String throws if it holds any other type.
            ResultChecker.checkWithAny(
                result,
                coroutineRequest.judgeCode.first as String,
                coroutineRequest.judgeCode.second,
                coroutineRequest.resultKey,
                checkmateResultLambda(coroutineRequest, result),
                coroutineRequest.mFailure
            )
        }
    }
}
