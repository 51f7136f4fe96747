/*
 * Turns a NetworkRequest into a Retrofit call that runs inside a coroutine and returns the raw
 * String response. The request's method picks which BaseService call is made, and each call sends
 * the request's url and headers.
 */
package com.youdao.square.chess.utils

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class ChessUtilsCheckAiBattleStatusGetResponseClosure(private val request: NetworkRequest<Any>) : suspend (CoroutineScope) -> Response<String> {
    // Null header and parameter values are dropped before the request is sent
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        // The service is fetched from the shared RetrofitManager instance each time this is
        // invoked.
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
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
            // For POST_JSON, a json body that is not blank is sent as it is; an empty or
            // whitespace-only one falls back to sending the non-null params through the same
            // postJson call.
            NetworkRequest.Method.POST_JSON -> if (!request.json.isBlank()) {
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
