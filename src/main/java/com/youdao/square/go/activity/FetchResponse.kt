/*
 * Sends a NetworkRequest through the Retrofit BaseService and returns the raw string response; the
 * request's method picks a GET, a form POST or a JSON POST call.
 */
package com.youdao.square.go.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import retrofit2.Response

suspend fun fetchResponse(request: NetworkRequest<*>): Response<String> {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    // Every branch drops null-valued headers and params before making the call.
    return when (request.method) {
        NetworkRequest.Method.GET -> service.get(
            request.url,
            request.headers.filterValues { it != null },
            request.params.filterValues { it != null }
        )
        NetworkRequest.Method.POST -> service.post(
            request.url,
            request.headers.filterValues { it != null },
            request.params.filterValues { it != null })
        NetworkRequest.Method.POST_JSON -> {
            // A non-blank json string takes precedence; otherwise postJson gets the filtered
            // params instead.
            if (request.json.isNotBlank()) {
                service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
            } else {
                service.postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            }
        }
    }
}
