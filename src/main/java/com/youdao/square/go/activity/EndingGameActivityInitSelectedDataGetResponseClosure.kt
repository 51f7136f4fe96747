package com.youdao.square.go.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Suspend block that picks the BaseService call by request method; the when is exhaustive, so a
 * new Method value must be added here.
 */
class EndingGameActivityInitSelectedDataGetResponseClosure(private val request: NetworkRequest<*>) :
    suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> = when (request.method) {
        NetworkRequest.Method.GET -> {
            // Null header and parameter values are dropped before sending.
            RetrofitManager.getInstance().getService(BaseService::class.java)
                .get(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )
        }
        NetworkRequest.Method.POST_JSON -> {
            // A non-blank json string is sent as the body and params are ignored; a blank one
            // falls back to sending params as the JSON body.
            if (request.json.isNotBlank()) {
                RetrofitManager.getInstance().getService(BaseService::class.java)
                    .postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.json
                    )
            } else {
                RetrofitManager.getInstance().getService(BaseService::class.java)
                    .postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null }
                    )
            }
        }
        // Plain POST sends params, not json, even when json is set.
        NetworkRequest.Method.POST -> {
            RetrofitManager.getInstance().getService(BaseService::class.java)
                .post(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null },
                )
        }
    }
}
