/*
 * Suspending call that chooses a BaseService method from the request's method and returns the raw
 * Retrofit response. Before each call, header and parameter entries with null values are dropped.
 * For POST_JSON, a non-blank json string is sent as the body; otherwise the filtered params are
 * posted instead.
 */
package com.youdao.square.webview

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

/**
 * 按请求方式发起网络请求，空值的header和参数会被过滤
 */
class SquareExtraApiShareForTypeHandleGetResponseClosure(
    private val request: NetworkRequest<String>
) : suspend (CoroutineScope) -> Response<String> {

    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        // The service is fetched from the shared RetrofitManager on every invocation.
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        // This when has no else branch, so it must cover every Method value, and a new value needs
        // a branch here.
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
                // A json made only of whitespace counts as blank, so "  " falls through to posting
                // the params.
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
