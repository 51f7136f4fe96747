package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class BusinessHttpManagerUpdateHomeMsgRedDotGetResponseClosure(
    private val coroutineRequest: NetworkRequest<*>
) : suspend (CoroutineScope) -> Response<String> {

    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        // The when is exhaustive over the three methods, so adding a Method value requires a new
        // branch here.
        return when (coroutineRequest.method) {
            NetworkRequest.Method.POST -> {
                service.post(
                    coroutineRequest.url,
                    coroutineRequest.headers.filterValues { it != null },
                    coroutineRequest.params.filterValues { it != null })
            }
            NetworkRequest.Method.GET -> {
                service.get(
                    coroutineRequest.url,
                    coroutineRequest.headers.filterValues { it != null },
                    coroutineRequest.params.filterValues { it != null })
            }
            NetworkRequest.Method.POST_JSON -> {
                // A blank json body means the form parameters are sent instead; a non-blank body
                // takes precedence and params are not sent.
                if (coroutineRequest.json.isBlank()) {
                    service.postJson(
                        coroutineRequest.url,
                        coroutineRequest.headers.filterValues { it != null },
                        coroutineRequest.params.filterValues { it != null })
                } else {
                    service.postJson(
                        coroutineRequest.url,
                        coroutineRequest.headers.filterValues { it != null },
                        coroutineRequest.json)
                }
            }
        }
    }
}
