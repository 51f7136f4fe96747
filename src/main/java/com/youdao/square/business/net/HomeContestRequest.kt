/*
 * Runs a NetworkRequest for ContestInfoModel as a suspending call through the shared BaseService,
 * then sends the outcome to the request's callbacks. The HTTP method selects a get, post or
 * postJson service call, each given headers and params with null values dropped. Any timeout other
 * than -1 wraps the call in withTimeoutOrNull. A null response is reported as a timeout, and a
 * missing body or error status as a request failure. Otherwise the body passes through
 * ResultChecker.checkWithAny and YJson parsing before mSuccess or mFailure is invoked.
 */
package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.ContestInfoModel
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

suspend fun homeContestRequest(request: NetworkRequest<ContestInfoModel>) {
    // A timeout of -1 means no time limit, so the service call runs directly and its result is
    // used as is.
    val response: Response<String>? = if (request.timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        //开启了协程，要用提供的挂起方法
        when (request.method) {
            NetworkRequest.Method.GET -> {
                // Entries with null values are filtered out of both maps, so only present headers
                // and params reach the service.
                service.get(request.url, request.headers.filterValues { value ->
                    value != null
                }, request.params.filterValues { value -> value != null })
            }
            NetworkRequest.Method.POST -> {
                service.post(request.url, request.headers.filterValues { value ->
                    value != null
                }, request.params.filterValues { value -> value != null })
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank raw JSON string takes precedence as the body; when it is blank, the
                // non-null params map is sent instead.
                if (request.json.isNotBlank()) {
                    service.postJson(request.url, request.headers.filterValues { value ->
                        value != null
                    }, request.json)
                } else {
                    service.postJson(request.url, request.headers.filterValues { value ->
                        value != null
                    }, request.params.filterValues { value -> value != null })
                }
            }
        }
    } else {
        // withTimeoutOrNull cancels the call after request.timeout milliseconds and yields null,
        // which leads to the timeout branch below. For example, a timeout of 5000 and a 6 s server
        // reply give null.
        withTimeoutOrNull(request.timeout) {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            //开启了协程，要用提供的挂起方法
            when (request.method) {
                NetworkRequest.Method.GET -> {
                    service.get(request.url, request.headers.filterValues { value ->
                        value != null
                    }, request.params.filterValues { value -> value != null })
                }
                NetworkRequest.Method.POST -> {
                    service.post(request.url, request.headers.filterValues { value ->
                        value != null
                    }, request.params.filterValues { value -> value != null })
                }
                NetworkRequest.Method.POST_JSON -> {
                    if (request.json.isNotBlank()) {
                        service.postJson(request.url, request.headers.filterValues { value ->
                            value != null
                        }, request.json)
                    } else {
                        service.postJson(request.url, request.headers.filterValues { value ->
                            value != null
                        }, request.params.filterValues { value -> value != null })
                    }
                }
            }
        }
    }
    if (response != null) {
        val json = response.body()
        // A response with an error status or no body is reported as code "-1" even though the call
        // itself completed.
        if (json == null || !response.isSuccessful) {
            val t = Exception("请求失败")
            // Elapsed seconds since the request was created; for example, 1200 ms gives 1.2.
            val dt = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${dt}s", t.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
            return
        }
        // The body, both parts of judgeCode and resultKey are passed in, and request.mFailure is
        // handed over as the failure callback.
        ResultChecker.checkWithAny(json, request.judgeCode.first, request.judgeCode.second, request.resultKey, {
            if (ContestInfoModel::class.java.name == "java.lang.String") {
                request.mSuccess.invoke(it as ContestInfoModel)
            } else {
                val obj = YJson.getObj(it, ContestInfoModel::class.java)
                if (obj != null) {
                    request.mSuccess.invoke(obj)
                } else {
                    // On a parse failure, the raw body is logged beside the extracted value, then
                    // code "-1" is reported.
                    LogUtils.httpDebug(request.url, json, it)
                    request.mFailure.invoke("-1", "json解析失败")
                }
            }
        }, request.mFailure)
    } else {
        // A null response, such as the one withTimeoutOrNull yields when time runs out, is logged
        // with the elapsed seconds and reported as a timeout.
        val t = Exception("请求超时")
        val dt = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${dt}s", t.stackTraceToString())
        request.mFailure.invoke("-1", "请求超时")
    }
}
