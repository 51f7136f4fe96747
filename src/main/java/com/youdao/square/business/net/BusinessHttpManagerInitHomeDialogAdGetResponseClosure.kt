package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Builds the Retrofit call for the home dialog ad request from the request's method.
 */
class BusinessHttpManagerInitHomeDialogAdGetResponseClosure(
    private val coroutineRequest: NetworkRequest<*>
) : suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service =
            RetrofitManager.getInstance().getService(BaseService::class.java)
        // Null header and param values are filtered out before every call so they are never sent.
        return when (coroutineRequest.method) {
            NetworkRequest.Method.GET -> service.get(
                coroutineRequest.url,
                coroutineRequest.headers.filterValues { it != null },
                coroutineRequest.params.filterValues { it != null }
            )
            NetworkRequest.Method.POST -> service.post(
                coroutineRequest.url,
                coroutineRequest.headers.filterValues { it != null },
                coroutineRequest.params.filterValues { it != null }
            )
            NetworkRequest.Method.POST_JSON -> {
                // 要么json，要么map
                if (coroutineRequest.json.isNotBlank()) {
                    service.postJson(
                        coroutineRequest.url,
                        coroutineRequest.headers.filterValues { it != null },
                        coroutineRequest.json
                    )
                } else {
                    service.postJson(
                        coroutineRequest.url,
                        coroutineRequest.headers.filterValues { it != null },
                        coroutineRequest.params.filterValues { it != null }
                    )
                }
            }
        }
    }
}
