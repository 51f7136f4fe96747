package com.youdao.square.go.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class GoHomeActivityInitChangeLevelGetResponseClosure(
    private val request: NetworkRequest<String>
) : suspend (CoroutineScope) -> Response<String> {
    /**
     * Picks the service call from the request method; every branch drops headers and params whose
     * value is null.
     */
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (request.method) {
            NetworkRequest.Method.GET ->
                service.get(request.url, request.headers.filterValues { it != null },
                    request.params.filterValues { it != null })

            NetworkRequest.Method.POST ->
                service.post(request.url, request.headers.filterValues { it != null },
                    request.params.filterValues { it != null })

            // A non-blank raw json string takes priority; otherwise the params map is sent as the
            // JSON body.
            NetworkRequest.Method.POST_JSON ->
                if (request.json.isNotBlank()) {
                    service.postJson(
                        request.url,
                        request.headers.filterValues { it != null }, request.json
                    )
                } else {
                    service.postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null })
                }
        }
    }
}
