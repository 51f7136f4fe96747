/*
 * Suspend function that sends the request described by a NetworkRequest through the BaseService
 * Retrofit interface and returns the raw string response. The HTTP call is chosen from
 * request.method. Header and parameter entries with null values are dropped before sending.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class XiangQiHomeActivityInitNewbieGuideGetResponseClosure(
    private val request: NetworkRequest<*>
) : suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val api = RetrofitManager.getInstance().getService(BaseService::class.java)

        return when (request.method) {
            NetworkRequest.Method.GET -> api.get(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null }
            )

            NetworkRequest.Method.POST -> api.post(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null }
            )

            NetworkRequest.Method.POST_JSON -> {
                // For POST_JSON, the prebuilt json body is sent when it holds any non-whitespace
                // text. Otherwise the params map is posted through the other postJson overload.
                if (request.json.isNotBlank()) {
                    api.postJson(
                        request.url,
                        request.headers.filterValues { it != null }, request.json
                    )
                } else api.postJson(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )
            }
        }
    }
}
