/*
 * Suspend function object that performs the HTTP call described by a `NetworkRequest` and returns
 * the raw string response. It maps the request method onto the matching `BaseService` call.
 */
package com.youdao.square.business.adapter

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

// Sends the request through BaseService, dropping null headers and params
class DailyTaskAdapterOnBindingViewHolderInvokeGetResponseClosure(
    private val request: NetworkRequest<*>
) : suspend (CoroutineScope) -> Response<String> {

    /**
     * The service is fetched from the `RetrofitManager` singleton on every invocation, and the
     * scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope): Response<String> = with(
        RetrofitManager.getInstance().getService(BaseService::class.java)
    ) {
        // Each of the three methods is handled, so the `when` yields a response in every case.
        when (request.method) {
            NetworkRequest.Method.GET -> get(request.url, request.headers.filterValues { it != null },
                request.params.filterValues { it != null })
            NetworkRequest.Method.POST -> post(request.url, request.headers.filterValues { it != null },
                request.params.filterValues { it != null })
            // For POST_JSON, a non-blank raw JSON string takes priority as the body; otherwise the
            // filtered params map is sent instead.
            NetworkRequest.Method.POST_JSON -> if (request.json.isNotBlank()) {
                postJson(
                    request.url, request.headers.filterValues { it != null }, request.json
                )
            } else {
                postJson(
                    request.url, request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )
            }
        }
    }
}
