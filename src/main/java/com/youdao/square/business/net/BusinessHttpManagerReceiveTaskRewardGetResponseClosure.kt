package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

class BusinessHttpManagerReceiveTaskRewardGetResponseClosure(
    private val request: NetworkRequest<*>,
) : suspend (CoroutineScope) -> Response<String> {

    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (request.method) {
            NetworkRequest.Method.GET -> {
                // Null headers and params are dropped before the call, so the service only
                // receives non-null values.
                service.get(request.url, request.headers.filterValues { it != null },
                    request.params.filterValues { it != null })
            }
            NetworkRequest.Method.POST -> {
                service.post(request.url, request.headers.filterValues { it != null },
                    request.params.filterValues { it != null })
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank JSON string is sent as the body; otherwise the params map is posted
                // as JSON instead.
                if (request.json.isNotBlank()) {
                    service.postJson(request.url, request.headers.filterValues { it != null },
                        request.json)
                } else {
                    service.postJson(request.url, request.headers.filterValues { it != null },
                        request.params.filterValues { it != null })
                }
            }
        }
    }
}
