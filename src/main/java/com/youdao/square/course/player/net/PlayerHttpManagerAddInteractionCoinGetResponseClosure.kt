/*
 * Performs the suspend Retrofit call for a NetworkRequest<Int> through BaseService and returns the
 * raw string Response. The request's method selects get, post or postJson.
 */
package com.youdao.square.course.player.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class PlayerHttpManagerAddInteractionCoinGetResponseClosure(private val request: NetworkRequest<Int>) :
    suspend (CoroutineScope) -> Response<String> {

    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        // 请求头和参数中值为 null 的项不提交
        return when (request.method) {
            // Here GET passes params as a separate map rather than appending them to the url.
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

            // A blank json string, whether empty or whitespace only, makes the params map the JSON
            // body instead.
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
