/*
 * Suspending closure that picks the BaseService call by the request's method and returns the raw
 * Response<String>. Whatever handles the result gets the response unparsed, and the scope argument
 * is not read.
 */
package com.youdao.square.business.fragment.rank

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

// Sends the request through BaseService, dropping headers and params without a value
class LastWeekRankFragmentObserveDataSendRankAwardRequestClosure(
    private val request: NetworkRequest<*>
) : suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        // The service is looked up through the RetrofitManager instance on every call.
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        // Because this when is the return value, it must cover every NetworkRequest.Method value.
        return when (request.method) {
            NetworkRequest.Method.GET -> service.get(
                request.url,
                request.headers.filterValues { it != null }, request.params.filterValues { it != null }

            )

            NetworkRequest.Method.POST -> service.post(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null })

            NetworkRequest.Method.POST_JSON -> {
                // For POST_JSON, a non-blank json string is sent as the body. An empty or
                // whitespace-only string falls back to the postJson overload that takes the params
                // map.
                if (request.json.isNotBlank()) {
                    service.postJson(
                        request.url, request.headers.filterValues { it != null }, request.json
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
