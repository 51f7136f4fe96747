/*
 * Sends one request through the shared Retrofit BaseService and returns its raw response, picking
 * the service call from the request's method. GET and POST send the headers and form parameters
 * with every null-valued entry dropped. POST_JSON sends the JSON string as the body when it holds
 * non-whitespace text.
 */
package com.youdao.square.xiangqi.constant

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import retrofit2.Response

/**
 * The user-info request run inside withTimeoutOrNull: the same call as the unbounded branch of
 * updateUserInfoHttp.
 */
internal suspend fun requestWithTimeout(request: NetworkRequest<*>): Response<String> {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    // The when is used as a value with no else branch, so every NetworkRequest.Method value must
    // have a branch here.
    return when (request.method) {
        NetworkRequest.Method.GET -> service.get(
            request.url,
            request.headers.filterValues { it != null },
            request.params.filterValues { it != null })
        NetworkRequest.Method.POST -> service.post(
            request.url,
            request.headers.filterValues { it != null },
            request.params.filterValues { it != null })
        // A json of only spaces counts as blank, so that request is sent with the parameter map
        // instead.
        NetworkRequest.Method.POST_JSON -> if (request.json.isNotBlank()) {
            service.postJson(
                request.url,
                request.headers.filterValues { it != null },
                request.json
            )
        } else {
            service.postJson(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null })
        }
    }
}
