/*
 * Builds and runs the HTTP call for a payment-order request inside a coroutine and returns the raw
 * string body wrapped in a Retrofit Response, without parsing it. Each invocation fetches
 * BaseService from the RetrofitManager singleton, then branches on request.method.
 */
package com.youdao.square.vip.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.vip.model.PaymentResultModel
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Sends the request through [BaseService] according to its method, dropping null headers and params.
 */
class VipHttpManagerRequestWxPaymentOrderGetResponseClosure(
    private val request: NetworkRequest<PaymentResultModel>
) : suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(
            BaseService::class.java
        )
        // This when is the return expression, so it must cover every Method value; adding a new
        // constant without a branch here stops compilation.
        return when (request.method) {
            NetworkRequest.Method.GET -> {
                service.get(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )
            }
            NetworkRequest.Method.POST -> {
                service.post(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string takes priority as the body; an empty or whitespace-only
                // one falls back to sending the filtered params map through postJson.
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
}
