package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

/**
 * Sends [request] through [BaseService] by its method, dropping null headers and params.
 */
class BusinessHttpManagerInitHomeTopAdGetResponseClosure(
    private val request: NetworkRequest<*>,
) : suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val api = RetrofitManager.getInstance().getService(BaseService::class.java)
        // The when is exhaustive over the three methods, so a new method value will not compile
        // until handled here.
        return when (request.method) {
            NetworkRequest.Method.GET -> {
                // Null-valued headers and params are dropped in every branch so no key is sent
                // without a value.
                api.get(
                    request.url,
                    request.headers.filterNot { it.value == null },
                    request.params.filterNot { it.value == null }
                )
            }

            NetworkRequest.Method.POST -> {
                api.post(
                    request.url,
                    request.headers.filterNot { it.value == null },
                    request.params.filterNot { it.value == null }
                )
            }

            NetworkRequest.Method.POST_JSON -> {
                // A blank json string (empty or whitespace only) falls back to posting params
                // instead of an empty body.
                if (request.json.isNotBlank()) {
                    api.postJson(
                        request.url,
                        request.headers.filterNot { it.value == null },
                        request.json
                    )
                } else {
                    api.postJson(
                        request.url,
                        request.headers.filterNot { it.value == null },
                        request.params.filterNot { it.value == null }
                    )
                }
            }
        }
    }
}
