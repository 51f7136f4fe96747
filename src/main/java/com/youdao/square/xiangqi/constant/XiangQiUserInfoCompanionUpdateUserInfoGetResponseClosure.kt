/*
 * Sends a NetworkRequest through the shared BaseService Retrofit interface as a suspend function
 * and returns the raw Response<String> for the caller to inspect. The service method is picked
 * from request.method, and headers and params with null values are filtered out before each call.
 */
package com.youdao.square.xiangqi.constant

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * 按请求方式发起网络请求，空值的请求头和参数不会带上
 */
class XiangQiUserInfoCompanionUpdateUserInfoGetResponseClosure(
    private val request: NetworkRequest<String>
) : suspend (CoroutineScope) -> Response<String> {

    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        // The when is the return value and has no else, so a new Method value needs a branch here
        // before this compiles.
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
            // isNotBlank treats whitespace-only json as absent, so the params map is sent as the
            // JSON body instead.
            NetworkRequest.Method.POST_JSON -> if (request.json.isNotBlank()) {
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
