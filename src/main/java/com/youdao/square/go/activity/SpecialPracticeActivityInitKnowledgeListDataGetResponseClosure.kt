package com.youdao.square.go.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Suspending block that issues the request through BaseService according to its method and returns
 * the raw string response.
 */
class SpecialPracticeActivityInitKnowledgeListDataGetResponseClosure(
    private val coroutineRequest: NetworkRequest<*>,
) : suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (coroutineRequest.method) {
            NetworkRequest.Method.GET -> {
                // Null header and parameter values are dropped before the call, so only entries
                // with values are sent.
                service.get(coroutineRequest.url, coroutineRequest.headers.filterValues { it != null }, coroutineRequest.params.filterValues { it != null })
            }
            NetworkRequest.Method.POST -> {
                service.post(coroutineRequest.url, coroutineRequest.headers.filterValues { it != null }, coroutineRequest.params.filterValues { it != null })
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string takes priority as the body; otherwise the params map is
                // sent as the JSON body instead.
                if (coroutineRequest.json.isNotBlank()) {
                    service.postJson(coroutineRequest.url, coroutineRequest.headers.filterValues { it != null }, coroutineRequest.json)
                } else {
                    service.postJson(coroutineRequest.url, coroutineRequest.headers.filterValues { it != null }, coroutineRequest.params.filterValues { it != null })
                }
            }
        }
    }
}
