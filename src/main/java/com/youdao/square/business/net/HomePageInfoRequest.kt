/*
 * Runs the same home page request as a suspend function. sendRequest picks a BaseService call by
 * the request's method. homePageInfoRequest optionally bounds that call with a timeout, then
 * checks, extracts and parses the body as the callback path does, feeding mSuccess or mFailure.
 * filterNotNullValues drops entries with null values from the header and parameter maps before
 * they reach Retrofit, with an unchecked cast to the non-null value type.
 */
package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.HomePageModel
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * @param coroutineRequest 包含了api地址、超时时间、参数、结果处理等
 * */
internal suspend fun homePageInfoRequest(coroutineRequest: NetworkRequest<HomePageModel>) {
    // 超时时间为-1时不限制超时
    val response =
        if (coroutineRequest.timeout == -1L) coroutineRequest.sendRequest()
        else withTimeoutOrNull(coroutineRequest.timeout) { coroutineRequest.sendRequest() }
    // sendRequest returns a non-null Response, so null here can only come from withTimeoutOrNull
    // running out of time; it is reported as "-1" with the elapsed seconds.
    if (response == null) {
        val e = Exception("请求超时")
        val costTime = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000f
        LogUtils.httpDebug(coroutineRequest.url, "msg: ${e.message}, 耗费时间：${costTime}s", e.stackTraceToString())
        coroutineRequest.mFailure.invoke("-1", "请求超时")
        return
    }
    // The request is the receiver from here on, so url, createTime, judgeCode, resultKey, mSuccess
    // and mFailure are its members.
    coroutineRequest.run {
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            val e = Exception("请求失败")
            val costTime = (System.currentTimeMillis() - createTime) / 1000f
            LogUtils.httpDebug(url, "msg: ${e.message}, 耗费时间：${costTime}s", e.stackTraceToString())
            mFailure.invoke("-1", "请求失败")
            return
        }

        ResultChecker.checkWithAny(
            body, judgeCode.first, judgeCode.second, resultKey,
            { successData ->
                val model = if (HomePageModel::class.java.name == "java.lang.String") {
                    successData as HomePageModel
                } else {
                    YJson.getObj(
                        successData,
                        HomePageModel::class.java
                    )
                }
                // A null model logs the raw body and the extracted data, then reports a parse
                // failure.
                model?.also { mSuccess.invoke(it) } ?: run {
                    // json解析失败
                    LogUtils.httpDebug(url, body, successData)
                    mFailure.invoke("-1", "json解析失败")
                }
            },
            mFailure
        )
    }
}

/**
 * 按请求方式发起请求
 * */
internal suspend fun NetworkRequest<*>.sendRequest(): Response<String> {
    // The service is looked up from RetrofitManager on every call.
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    // This when is the return value, so it must cover every Method; a new method needs its own
    // branch here.
    return when (method) {
        NetworkRequest.Method.GET ->
            service.get(url, headers.filterNotNullValues(), params.filterNotNullValues())
        NetworkRequest.Method.POST ->
            service.post(url, headers.filterNotNullValues(), params.filterNotNullValues())
        // POST_JSON sends the json string when it has non-whitespace content and otherwise sends
        // the filtered params map through the other postJson overload.
        NetworkRequest.Method.POST_JSON ->
            if (json.isNotBlank()) service.postJson(url, headers.filterNotNullValues(), json)
            else service.postJson(url, headers.filterNotNullValues(), params.filterNotNullValues())
    }
}

/**
 * 去掉值为null的项
 * */
@Suppress("UNCHECKED_CAST")
internal fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> =
    filterValues { it != null } as Map<K, V>
