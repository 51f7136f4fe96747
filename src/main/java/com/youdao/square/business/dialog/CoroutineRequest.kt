/*
 * Runs one NetworkRequest through the Retrofit BaseService inside a coroutine and routes the
 * outcome to the request's mSuccess or mFailure callbacks. The call is chosen by request.method
 * and is optionally bounded by withTimeoutOrNull. The body is then handed to
 * ResultChecker.checkWithAny, whose string result is used as-is or parsed by YJson into T.
 * Timeouts and unsuccessful responses end in mFailure with code "-1".
 */
package com.youdao.square.business.dialog

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Inline with reified T so that T::class.java is available at runtime for the String check and the
 * YJson parsing below.
 */
suspend inline fun <reified T : Any> coroutineRequest(request: NetworkRequest<T>) {
    // A timeout of -1L means no limit and the call runs directly; any other value is passed to
    // withTimeoutOrNull as milliseconds.
    val response = if (request.timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when(request.method) {
            // Null header and param values are dropped before the cast to Map<String, String>.
            NetworkRequest.Method.GET -> service.get(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.params.filterValues { it != null } as Map<String, String>)
            NetworkRequest.Method.POST -> service.post(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.params.filterValues { it != null } as Map<String, String>)
            NetworkRequest.Method.POST_JSON -> {

                // A non-blank json string is sent as the body; a blank one falls back to sending
                // the params map.
                if (request.json.isNotBlank()) {
                    service.postJson(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.json)
                } else {
                    service.postJson(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.params.filterValues { it != null } as Map<String, String>)
                }
            }
        }
    } else {
        // Yields null if the call has not finished within request.timeout, which the check below
        // reports as 请求超时.
        withTimeoutOrNull(request.timeout) {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when(request.method) {
                NetworkRequest.Method.GET -> service.get(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.params.filterValues { it != null } as Map<String, String>)
                NetworkRequest.Method.POST -> service.post(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.params.filterValues { it != null } as Map<String, String>)
                NetworkRequest.Method.POST_JSON -> {

                    if (request.json.isNotBlank()) {
                        service.postJson(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.json)
                    } else {
                        service.postJson(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.params.filterValues { it != null } as Map<String, String>)
                    }
                }
            }
        }
    }

    if (response == null) {
        val e = Exception("请求超时")
        // Seconds since the request was created as a float, e.g. 2500 ms gives 2.5.
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间："+time+"s", e.stackTraceToString())
        request.mFailure.invoke("-1", "请求超时")
        return
    }
    val body = response.body()
    // Requires both a non-null body and a 2xx status; anything else reports 请求失败.
    if (body != null && response.isSuccessful) {
        ResultChecker.checkWithAny(body, request.judgeCode.first, request.judgeCode.second, request.resultKey, { str ->
            val resultVo = if (T::class.java.name == String::class.java.name) {
                str as T
            } else {
                YJson.getObj(str, T::class.java)
            }

            if (resultVo != null) {
                request.mSuccess.invoke(resultVo)
            } else {
                LogUtils.httpDebug(request.url, body, str)
                request.mFailure("-1", "json解析失败")
            }
        }, request.mFailure)
    } else {
        val e = Exception("请求失败")
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间："+time+"s", e.stackTraceToString())
        request.mFailure.invoke("-1", "请求失败")
    }
}
