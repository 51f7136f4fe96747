/*
 * Chooses the BaseService call for the request's method and sends it through the Retrofit service
 * from RetrofitManager, after dropping null header and parameter values.
 */
package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import retrofit2.Response

suspend fun requestShareTask(request: NetworkRequest<*>): Response<String> {
    val service = RetrofitManager.getInstance()
        .getService(BaseService::class.java)
    // This when has no else branch, so every NetworkRequest.Method value needs its own case.
    return when (request.method) {
        NetworkRequest.Method.GET -> {
            service.get(request.url, request.headers.nonNullEntries(), request.params.nonNullEntries())
        }
        NetworkRequest.Method.POST -> {
            service.post(request.url, request.headers.nonNullEntries(), request.params.nonNullEntries())
        }
        NetworkRequest.Method.POST_JSON -> {
            // A blank json string, such as "" or "  ", falls back to posting the params map.
            if (request.json.isNotBlank()) {
                service.postJson(request.url, request.headers.nonNullEntries(), request.json)
            } else {
                service.postJson(request.url, request.headers.nonNullEntries(), request.params.nonNullEntries())
            }
        }
    }
}

/**
 * Copies only the entries whose value is not null; for example, {a=1, b=null} becomes {a=1}.
 */
private fun <K, V : Any> Map<K, V?>.nonNullEntries(): Map<K, V> =
    buildMap {
        entries.forEach { (key, value) ->
            if (value != null) put(key, value)
        }
    }
