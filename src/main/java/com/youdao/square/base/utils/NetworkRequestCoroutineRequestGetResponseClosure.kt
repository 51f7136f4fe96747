/*
 * Performs the HTTP call a NetworkRequest describes through the shared Retrofit BaseService and
 * returns the raw string Response, selecting get, post or postJson from the request's method.
 */
package com.youdao.square.base.utils

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

class NetworkRequestCoroutineRequestGetResponseClosure(
    private val request: NetworkRequest<Any>
) : suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (request.method) {
            NetworkRequest.Method.GET -> {
                // Entries whose value is null are dropped before the cast, so a header or
                // parameter set to null is simply left out of the call.
                service.get(request.url, request.headers.filterValues { it != null } as Map<String, String>,
                    request.params.filterValues { it != null } as Map<String, String>)
            }
            NetworkRequest.Method.POST -> {
                service.post(request.url, request.headers.filterValues { it != null } as Map<String, String>,
                    request.params.filterValues { it != null } as Map<String, String>)
            }
            NetworkRequest.Method.POST_JSON -> {
                // A blank body, empty or whitespace only such as " ", falls back to the postJson
                // overload that sends the params map.
                if(request.json.isNotBlank()) {
                    service.postJson(request.url, request.headers.filterValues { it != null } as Map<String, String>,
                        request.json)
                } else {
                    service.postJson(request.url, request.headers.filterValues { it != null } as Map<String, String>,
                        request.params.filterValues { it != null } as Map<String, String>)
                }
            }
        }
    }
}
