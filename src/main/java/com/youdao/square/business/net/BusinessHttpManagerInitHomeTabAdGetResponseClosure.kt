package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

/**
 * Sends the request through BaseService, picking the call by request method.
 */
class BusinessHttpManagerInitHomeTabAdGetResponseClosure(
    private val request: NetworkRequest<*>
) : suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service: BaseService = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (request.method) {
            NetworkRequest.Method.GET -> service.get(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null }
            )
            NetworkRequest.Method.POST -> service.post(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null }
            )
            // POST_JSON sends the raw JSON string when it has non-whitespace content, otherwise
            // the params map.
            NetworkRequest.Method.POST_JSON -> {
                // A blank or whitespace-only json string counts as absent.
                if (request.json.isNotBlank()) {
                    service.postJson(request.url,
                        request.headers.filterValues { it != null },
                        request.json
                    )
                } else {
                    service.postJson(request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null }
                    )
                }
            }
        }
    }
}
