/*
 * Runs the goods-category request as a suspend call and routes the outcome the same way
 * CategoryCallback does. sendCategoryRequest picks the BaseService call from the request method.
 * fetchCategoryRequest can bound that call with a timeout, turns a timeout into a logged failure
 * with code "-1", and hands a usable body to ResultChecker.checkWithAny. Exceptions thrown by the
 * service call are not caught here and reach the caller.
 */
package com.youdao.square.mall.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.mall.model.GoodsCategoryModel
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

suspend fun fetchCategoryRequest(request: NetworkRequest<Array<GoodsCategoryModel>>) {
    // A timeout of -1 means the request runs without a time limit
    val response: Response<String>? = if (request.timeout == -1L) {
        sendCategoryRequest(request)
    } else {
        // withTimeoutOrNull cancels the call and yields null once request.timeout milliseconds
        // pass; for example, 5000 gives up after 5 s. Any other non-positive value returns null at
        // once.
        withTimeoutOrNull(request.timeout) { sendCategoryRequest(request) }
    }

    // Only the timeout path can produce null, because sendCategoryRequest always returns a
    // Response.
    if (response == null) {
        val e = Exception("请求超时")
        val f = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${f}s", e.stackTraceToString())
        request.mFailure.invoke("-1", "请求超时")
        return
    }

    val result = response.body()
    // Both a body and a 2xx status are required; otherwise the request fails with the generic
    // message.
    if (result != null && response.isSuccessful) {
        ResultChecker.checkWithAny(
            result, request.judgeCode.first as String, request.judgeCode.second, request.resultKey,
            CategoryResultParser(request, result),
            request.mFailure
        )
    } else {
        val e = Exception("请求失败")
        val f = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${f}s", e.stackTraceToString())
        request.mFailure.invoke("-1", "请求失败")
    }
}

/**
 * Each branch drops null-valued headers and params before sending.
 */
private suspend fun sendCategoryRequest(request: NetworkRequest<Array<GoodsCategoryModel>>): Response<String> {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    // Used as an expression, this when must cover every Method value, so a new method needs a
    // branch here.
    return when (request.method) {
        NetworkRequest.Method.GET ->
            service.get(request.url, request.headers.nonNullValues(), request.params.nonNullValues())
        NetworkRequest.Method.POST ->
            service.post(request.url, request.headers.nonNullValues(), request.params.nonNullValues())
        NetworkRequest.Method.POST_JSON ->
            if (!request.json.isBlank()) {
                service.postJson(request.url, request.headers.nonNullValues(), request.json)
            } else {
                service.postJson(request.url, request.headers.nonNullValues(), request.params.nonNullValues())
            }
    }
}

// Drops entries whose value is null
@Suppress("UNCHECKED_CAST")
private fun <K, V : Any> Map<K, V?>.nonNullValues(): Map<K, V> = filterValues { it != null } as Map<K, V>
