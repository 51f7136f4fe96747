/*
 * Performs the request described by a NetworkRequest as a suspending Retrofit call on BaseService
 * and returns the raw response with a String body. The HTTP method selects get, post or one of the
 * two postJson forms. The url, headers and params are read from the request at the moment invoke
 * runs.
 */
package com.youdao.square.go.fragment

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.go.model.PracticePhaseItemModel

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

class PracticeLevelsDialogFragmentInitDataGetResponseClosure(
    private val request: NetworkRequest<Array<PracticePhaseItemModel>>
) : suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        // Entries with null values are dropped from headers and params before sending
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
            // A json string with any non-whitespace content is sent as the body. A blank or
            // whitespace-only one falls back to the filtered params, which differs from the
            // isEmpty check used on the callback path.
            NetworkRequest.Method.POST_JSON ->
                if (request.json.isNotBlank()) {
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
