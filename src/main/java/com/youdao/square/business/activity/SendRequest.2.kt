package com.youdao.square.business.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull

suspend fun sendRequest(request: NetworkRequest<*>) {
    // A timeout of -1 means no limit. Any other value is milliseconds for withTimeoutOrNull, so
    // zero or other negatives time out at once.
    val result = if (request.timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            // Null header and param values are dropped rather than sent, and LinkedHashMap keeps
            // their order, e.g. {a=1, b=null, c=3} becomes {a=1, c=3}; the !! therefore never
            // throws.
            NetworkRequest.Method.GET -> service.get(
                request.url,
                request.headers.run { LinkedHashMap<String, String>().also { map -> filterValues { it != null }.forEach { map.put(it.key, it.value!!) } } },
                request.params.run { LinkedHashMap<String, String>().also { map -> filterValues { it != null }.forEach { map.put(it.key, it.value!!) } } }
            )
            NetworkRequest.Method.POST -> service.post(
                request.url,
                request.headers.run { LinkedHashMap<String, String>().also { map -> filterValues { it != null }.forEach { map.put(it.key, it.value!!) } } },
                request.params.run { LinkedHashMap<String, String>().also { map -> filterValues { it != null }.forEach { map.put(it.key, it.value!!) } } }
            )
            NetworkRequest.Method.POST_JSON -> {
                // A blank json string falls back to the params map overload of postJson, so params
                // still reach the server.
                if (request.json.isNotBlank()) {
                    service.postJson(
                        request.url,
                        request.headers.run { LinkedHashMap<String, String>().also { map -> filterValues { it != null }.forEach { map.put(it.key, it.value!!) } } },
                        request.json
                    )
                } else {
                    service.postJson(
                        request.url,
                        request.headers.run { LinkedHashMap<String, String>().also { map -> filterValues { it != null }.forEach { map.put(it.key, it.value!!) } } },
                        request.params.run { LinkedHashMap<String, String>().also { map -> filterValues { it != null }.forEach { map.put(it.key, it.value!!) } } }
                    )
                }
            }
        }
    } else {
        // When the limit passes, the call is cancelled and result becomes null, which is reported
        // below as a timeout.
        withTimeoutOrNull(request.timeout) {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {
                NetworkRequest.Method.GET -> service.get(
                    request.url,
                    request.headers.run { LinkedHashMap<String, String>().also { map -> filterValues { it != null }.forEach { map.put(it.key, it.value!!) } } },
                    request.params.run { LinkedHashMap<String, String>().also { map -> filterValues { it != null }.forEach { map.put(it.key, it.value!!) } } }
                )
                NetworkRequest.Method.POST -> service.post(
                    request.url,
                    request.headers.run { LinkedHashMap<String, String>().also { map -> filterValues { it != null }.forEach { map.put(it.key, it.value!!) } } },
                    request.params.run { LinkedHashMap<String, String>().also { map -> filterValues { it != null }.forEach { map.put(it.key, it.value!!) } } }
                )
                NetworkRequest.Method.POST_JSON -> {
                    if (request.json.isNotBlank()) {
                        service.postJson(
                            request.url,
                            request.headers.run { LinkedHashMap<String, String>().also { map -> filterValues { it != null }.forEach { map.put(it.key, it.value!!) } } },
                            request.json
                        )
                    } else {
                        service.postJson(
                            request.url,
                            request.headers.run { LinkedHashMap<String, String>().also { map -> filterValues { it != null }.forEach { map.put(it.key, it.value!!) } } },
                            request.params.run { LinkedHashMap<String, String>().also { map -> filterValues { it != null }.forEach { map.put(it.key, it.value!!) } } }
                        )
                    }
                }
            }

        }
    }
    // Timeouts and HTTP failures both report code "-1", matching the exception handler, so callers
    // cannot tell them apart by code.
    if (result == null) {
        val exception = Exception("请求超时")
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString())
        request.mFailure.invoke("-1", "请求超时")
    } else {
        val resultBody = result.body()
        // Only a successful response with a body reaches ResultChecker; a non-2xx status or
        // missing body is a generic failure. ResultChecker applies judgeCode and resultKey and
        // passes the raw body along for logging.
        if (resultBody != null && result.isSuccessful) {
            ResultChecker.checkWithAny(
                resultBody,
                request.judgeCode.first,
                request.judgeCode.second,
                request.resultKey,
                ParseResultCallback(request, resultBody),
                request.mFailure
            )
        } else {
            val exception = Exception("请求失败")
            val time = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        }
    }
}
