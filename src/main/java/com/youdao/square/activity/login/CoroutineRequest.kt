/*
 * Runs a NetworkRequest<Boolean> as a suspending call through Retrofit's BaseService and reports
 * the outcome only through the request's mSuccess or mFailure callbacks. sendCoroutineRequest
 * applies the optional timeout, then sends timeouts, non-success HTTP statuses and empty bodies to
 * createException, which logs the elapsed time and reports code "-1". A present body goes to
 * ResultChecker together with a CoroutineResultHandler, which turns the extracted string into a
 * Boolean. execute picks the service call from the request method after dropping null header and
 * parameter values.
 */
package com.youdao.square.activity.login

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

suspend fun sendCoroutineRequest(coroutineRequest: NetworkRequest<Boolean>) {

    // A timeout of -1 runs the request without a time limit
    val result = if (coroutineRequest.timeout == -1L) {
        coroutineRequest.execute()
    } else {
        // withTimeoutOrNull counts the timeout in milliseconds and yields null when it expires.
        withTimeoutOrNull(coroutineRequest.timeout) {
            coroutineRequest.execute()
        }
    }
    // execute never returns null, so a null result here can only mean the timeout expired.
    if (result == null) {
        coroutineRequest.createException(Exception("请求超时"))
        return
    }
    if (!result.isSuccessful) {
        coroutineRequest.createException(Exception("请求失败"))
        return
    }
    val body = result.body()
    if (body == null) {
        coroutineRequest.createException(Exception("请求失败"))
        return
    }

    // The raw body goes to ResultChecker with the judge key/value pair and the result key. The
    // handler receives the success path and mFailure receives the failure path.
    ResultChecker.checkWithAny(
        result = body,
        judgeKey = coroutineRequest.judgeCode.first,
        judgeValue = coroutineRequest.judgeCode.second,
        resultKey = coroutineRequest.resultKey,
        resultHandler = CoroutineResultHandler(coroutineRequest, body),
        resultHandlerFail = coroutineRequest.mFailure,
    )
}

private suspend fun NetworkRequest<Boolean>.execute(): Response<String> {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    return when (method) {
        NetworkRequest.Method.GET ->
            service.get(url, headers.withoutNullValues(), params.withoutNullValues())
        NetworkRequest.Method.POST ->
            service.post(url, headers.withoutNullValues(), params.withoutNullValues())
        // A non-blank json string is posted as is. Otherwise the parameter map is sent through the
        // other postJson overload.
        NetworkRequest.Method.POST_JSON -> if (json.isNotBlank()) {
            service.postJson(url, headers.withoutNullValues(), json)
        } else {
            service.postJson(url, headers.withoutNullValues(), params.withoutNullValues())
        }
    }
}

/**
 * Copies into a LinkedHashMap, which keeps the original key order while skipping null values. For
 * example, {a=1, b=null} becomes {a=1}, and an empty map gives an empty map.
 */
private fun <K, V : Any> Map<K, V?>.withoutNullValues(): Map<K, V> {
    val map = LinkedHashMap<K, V>()
    for ((key, value) in this) {
        if (value != null) {
            map[key] = value
        }
    }
    return map
}

private class CoroutineResultHandler(
    private val parseResult: NetworkRequest<Boolean>,
    private val result: String
) : (String) -> Unit {
    override fun invoke(str: String) {
        if (Boolean::class.javaObjectType.name == "java.lang.String") {
            parseResult.mSuccess.invoke(str as Boolean)
        } else {
            // A null from YJson means the string could not be parsed as a Boolean. That case is
            // logged with the full body and reported as code "-1".
            val obj = YJson.getObj(str, Boolean::class.javaObjectType)
            if (obj != null) {
                parseResult.mSuccess(obj)
            } else {
                LogUtils.httpDebug(parseResult.url, result, str)
                parseResult.mFailure("-1", "json解析失败")
            }
        }
    }
}

private fun NetworkRequest<Boolean>.createException(throwable: Throwable) {
    // Elapsed seconds since createTime, assuming createTime is in milliseconds. For example, 2500
    // ms gives 2.5.
    val cost = (System.currentTimeMillis() - createTime) / 1000F
    LogUtils.httpDebug(
        url,
        "msg: " + throwable.message + ", 耗费时间：" + cost + "s",
        throwable.stackTraceToString()
    )
    mFailure.invoke("-1", throwable.message ?: "请求失败")
}
