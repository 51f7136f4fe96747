/*
 * Performs the Retrofit call for a NetworkRequest inside a coroutine. It gets BaseService from
 * RetrofitManager and picks get, post or postJson by the request's method. It returns the raw
 * Response<String> for the caller to inspect.
 */
package com.youdao.square.userinfo.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class UserInfoHttpManagerChangeUserInfoGetResponseClosure(val request: NetworkRequest<String>) : suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (request.method) {
            NetworkRequest.Method.GET -> {
                // Null-valued headers and params are filtered out before the call, so only entries
                // that have values reach BaseService.
                service.get(request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )
            }
            NetworkRequest.Method.POST -> {
                service.post(request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null }
                    )
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string is posted as it is; blank or whitespace-only text falls
                // back to the filtered params map.
                if (request.json.isNotBlank()) {
                    service.postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.json
                    )
                } else {
                    service.postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null }
                    )
                }
            }
        }
    }
}
