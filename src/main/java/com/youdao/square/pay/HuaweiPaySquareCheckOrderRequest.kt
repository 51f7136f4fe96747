/*
 * Sends one network call described by a NetworkRequest through the shared Retrofit BaseService and
 * hands back the raw string Response to a suspending caller. The request's method chooses a GET, a
 * form POST or a JSON POST. Entries whose values are null are removed from headers and params
 * before every call.
 */
package com.youdao.square.pay

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import retrofit2.Response

/**
 * description:华为查询回执
 *
 */
internal class HuaweiPaySquareCheckOrderRequest(private val coroutineRequest: NetworkRequest<String>) {
    /**
     * This must run inside a coroutine. Exceptions from the service call are not caught here, so
     * they reach the caller.
     */
    suspend fun invoke(): Response<String> {
        return when (coroutineRequest.method) {
            NetworkRequest.Method.GET -> {
                // The service is looked up from the RetrofitManager singleton on every call
                // instead of being kept in a field.
                RetrofitManager.getInstance().getService(BaseService::class.java)
                    .get(
                        coroutineRequest.url,
                        coroutineRequest.headers.filterValues { it != null },
                        coroutineRequest.params.filterValues { it != null })
            }
            NetworkRequest.Method.POST -> {
                RetrofitManager.getInstance().getService(BaseService::class.java)
                    .post(
                        coroutineRequest.url,
                        coroutineRequest.headers.filterValues { it != null },
                        coroutineRequest.params.filterValues { it != null })
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string is used as the body. If it is blank or only whitespace,
                // such as " ", the filtered params map is posted instead.
                if (coroutineRequest.json.isNotBlank()) {
                    RetrofitManager.getInstance().getService(BaseService::class.java)
                        .postJson(
                            coroutineRequest.url,
                            coroutineRequest.headers.filterValues { it != null },
                            coroutineRequest.json
                        )
                } else {
                    // This calls postJson with the params map where the other branch passes a
                    // string body.
                    RetrofitManager.getInstance().getService(BaseService::class.java)
                        .postJson(
                            coroutineRequest.url,
                            coroutineRequest.headers.filterValues { it != null },
                            coroutineRequest.params.filterValues { it != null })
                }
            }
        }
    }
}
