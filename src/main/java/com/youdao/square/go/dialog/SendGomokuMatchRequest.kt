/*
 * Sends a gomoku match request through the shared Retrofit BaseService and delivers a
 * GomokuMatchModel or an error to the request's mSuccess and mFailure callbacks. The request's
 * method picks get, post or postJson, and the call is wrapped in a timeout unless timeout is -1. A
 * null response is reported as a timeout. A non-null body with a successful status goes to
 * ResultChecker, and YJson parses the data string it yields. Anything else is a generic failure,
 * and every failure path uses code -1.
 */
package com.youdao.square.go.dialog

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.go.model.GomokuMatchModel
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

internal suspend fun sendGomokuMatchRequest(coroutineRequest: NetworkRequest<GomokuMatchModel>) {
    // A timeout of -1 means no limit, so the call runs unwrapped; any other value goes to
    // withTimeoutOrNull as milliseconds.
    val response: Response<String>? = if (coroutineRequest.timeout == -1L) {
        RetrofitManager.getInstance().getService(BaseService::class.java).run {
            when (coroutineRequest.method) {
                // Null header and parameter values are dropped before the call, so a=1,b=null
                // sends only a=1.
                NetworkRequest.Method.GET -> {
                    get(coroutineRequest.url, coroutineRequest.headers.filterValues { it != null }, coroutineRequest.params.filterValues { it != null })
                }
                NetworkRequest.Method.POST -> {
                    post(coroutineRequest.url, coroutineRequest.headers.filterValues { it != null }, coroutineRequest.params.filterValues { it != null })
                }
                NetworkRequest.Method.POST_JSON -> {
                    // A non-blank json string is sent as the body; an empty or whitespace-only one
                    // falls back to the parameter map.
                    if (coroutineRequest.json.isNotBlank()) {
                        postJson(coroutineRequest.url, coroutineRequest.headers.filterValues { it != null }, coroutineRequest.json)
                    } else {
                        postJson(coroutineRequest.url, coroutineRequest.headers.filterValues { it != null }, coroutineRequest.params.filterValues { it != null })
                    }

                }
            }
        }
    } else {
        // withTimeoutOrNull returns null when the limit passes before the call completes, and
        // returns it at once for a limit of zero or below, so a timeout of 0 is also reported as a
        // timeout.
        withTimeoutOrNull(coroutineRequest.timeout) {
            RetrofitManager.getInstance().getService(BaseService::class.java).run {
                when (coroutineRequest.method) {
                    NetworkRequest.Method.GET -> {
                        get(
                            coroutineRequest.url,
                            coroutineRequest.headers.filterValues { it != null },
                            coroutineRequest.params.filterValues { it != null }
                        )
                    }
                    NetworkRequest.Method.POST -> {
                        post(
                            coroutineRequest.url,
                            coroutineRequest.headers.filterValues { it != null },
                            coroutineRequest.params.filterValues { it != null }
                        )
                    }
                    NetworkRequest.Method.POST_JSON -> {
                        if (coroutineRequest.json.isNotBlank()) {
                            postJson(coroutineRequest.url, coroutineRequest.headers.filterValues { it != null }, coroutineRequest.json)
                        } else {
                            postJson(
                                coroutineRequest.url,
                                coroutineRequest.headers.filterValues { it != null },
                                coroutineRequest.params.filterValues { it != null })
                        }

                    }
                }
            }
        }
    }

    // The Exception is never thrown; it only supplies the message and stack trace for the log
    // line.
    if (response == null) {
        //超时：记录请求耗时后回调失败
        val e = Exception("请求超时")
        val time = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000f
        LogUtils.httpDebug(coroutineRequest.url, "msg: ${e.message}, 耗费时间：${time}s", e.stackTraceToString())
        coroutineRequest.mFailure("-1", "请求超时")
        return
    }
    coroutineRequest.run {
        val resultString = response.body()
        // isSuccessful is Retrofit's 2xx check; a null body or any other status falls to the
        // generic failure branch.
        if (resultString != null && response.isSuccessful) {
            // judgeCode.first is cast to String, and the same mFailure callback is also handed to
            // ResultChecker as its last argument.
            ResultChecker.checkWithAny(resultString, judgeCode.first as String, judgeCode.second, resultKey,
                { data: String ->
                    if (GomokuMatchModel::class.java.name == "java.lang.String") {
                        @Suppress("UNCHECKED_CAST")
                        mSuccess(data as GomokuMatchModel)
                    } else {
                        // The parsed object goes to mSuccess; a null parse logs the URL, full body
                        // and data string, then fails with json解析失败.
                        YJson.getObj(data, GomokuMatchModel::class.java)?.let {
                            mSuccess(it)
                        } ?: kotlin.run {
                            LogUtils.httpDebug(coroutineRequest.url, resultString, data)
                            mFailure("-1", "json解析失败")
                        }
                    }
                },
                mFailure)
            //接口成功回调

        } else {

            //记录请求耗时和异常信息
            val e = Exception("请求失败")
            // createTime is subtracted from currentTimeMillis, so dividing by 1000f gives seconds
            // with a fraction.
            val time = (System.currentTimeMillis() - createTime) / 1000f
            LogUtils.httpDebug(url, "msg: ${e.message}, 耗费时间：${time}s", e.stackTraceToString())
            //接口失败回调
            mFailure("-1", "请求失败")
        }
    }
}
