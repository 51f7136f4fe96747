/*
 * A suspending function object that sends a NetworkRequest through the Retrofit BaseService and
 * returns the raw string Response. The service call is chosen by request.method. Entries with null
 * values are dropped from headers and params before every call.
 */
package com.youdao.square.business.fragment.rank

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

/**
 * 按请求方式发送网络请求
 */
class PuzzleLastWeekRankFragmentObserveDataSendRankAwardRequestClosure(
    private val request: NetworkRequest<*>
): suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> = RetrofitManager.getInstance().getService(BaseService::class.java).run {
        // The when is the return value, so it must cover every NetworkRequest.Method value.
        when (request.method) {
            // GET and POST send the same filtered headers and params; only the service method
            // differs.
            NetworkRequest.Method.GET -> get(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null }
            )
            NetworkRequest.Method.POST -> post(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null }
            )
            NetworkRequest.Method.POST_JSON -> {
                // POST_JSON prefers the prebuilt json body. An empty or whitespace-only string
                // falls back to the postJson overload that takes the filtered params map.
                if (request.json.isNotBlank()) {
                    postJson(request.url, request.headers.filterValues { it != null }, request.json)
                } else {
                    postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null }
                    )
                }
            }
        }
    }
}
