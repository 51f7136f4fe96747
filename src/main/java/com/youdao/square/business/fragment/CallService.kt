/*
 * Sends a NetworkRequest through the shared Retrofit BaseService and returns the raw string
 * response. The request's method picks the get, post or postJson call, and null-valued headers and
 * params are dropped before each call. For POST_JSON, a non-blank json string is sent as the body;
 * otherwise the params map is sent.
 */
package com.youdao.square.business.fragment

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import retrofit2.Response

internal suspend fun callService(request: NetworkRequest<*>): Response<String> {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    // The when has no else branch, so it must cover every Method value, and a new method needs a
    // branch here.
    return when (request.method) {
        NetworkRequest.Method.GET -> {
            service.get(request.url, request.headers.filterNotNullValues(), request.params.filterNotNullValues())
        }
        NetworkRequest.Method.POST -> {
            service.post(request.url, request.headers.filterNotNullValues(), request.params.filterNotNullValues())
        }
        NetworkRequest.Method.POST_JSON -> {
            if (request.json.isNotBlank()) {
                service.postJson(request.url, request.headers.filterNotNullValues(), request.json)
            } else {
                service.postJson(request.url, request.headers.filterNotNullValues(), request.params.filterNotNullValues())
            }
        }
    }
}

// Entries with a null value are not sent.
private fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    // LinkedHashMap keeps the input order, e.g. {a=1, b=null, c=3} becomes {a=1, c=3}.
    val result = LinkedHashMap<K, V>()
    for ((key, value) in this) {
        if (value != null) {
            result[key] = value
        }
    }
    return result
}
