package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Sends the request according to its method and returns the raw Retrofit response.
 */
class BusinessHttpManagerGetHomePageInfoGetResponseClosure(val request: NetworkRequest<*>) : suspend (CoroutineScope) -> Response<String> {

    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (request.method) {
            // Null-valued headers and params are removed before sending.
            NetworkRequest.Method.GET -> service.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            NetworkRequest.Method.POST -> service.post(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            // A non-blank json body takes priority; otherwise params are sent as the JSON payload.
            NetworkRequest.Method.POST_JSON -> if (request.json.isNotBlank()) {
                service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
            } else {
                service.postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            }
        }
    }
}
