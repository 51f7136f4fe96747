/*
 * Chooses the BaseService call for the request's method and sends it through the shared Retrofit
 * service, returning the raw string response. Every branch drops headers and params whose values
 * are null before sending.
 */
package com.youdao.square.business.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import retrofit2.Response

internal suspend fun requestRecommend(coroutineRequest: NetworkRequest<*>): Response<String>? {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    // The when is the return value, so it must cover each Method constant; a new constant needs a
    // branch here.
    return when (coroutineRequest.method) {
        NetworkRequest.Method.GET -> {
            service.get(coroutineRequest.url, coroutineRequest.headers.filterValues { it != null }, coroutineRequest.params.filterValues { it != null })
        }

        NetworkRequest.Method.POST_JSON -> {
            // Without a JSON body the params are sent instead
            if (coroutineRequest.json.isBlank()) {
                service.postJson(
                    coroutineRequest.url,
                    coroutineRequest.headers.filterValues { it != null },
                    coroutineRequest.params.filterValues { it != null }
                )
            } else {
                service.postJson(
                    coroutineRequest.url,
                    coroutineRequest.headers.filterValues { it != null },
                    coroutineRequest.json
                )
            }
        }

        NetworkRequest.Method.POST -> {
            service.post(coroutineRequest.url, coroutineRequest.headers.filterValues { it != null }, coroutineRequest.params.filterValues { it != null })
        }
    }
}
