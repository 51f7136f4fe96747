/*
 * Suspending step that performs the HTTP call for a checkmate detail request and returns the raw
 * Response<String>. It picks BaseService's get, post or postJson by request.method. The when
 * covers all three methods, so every request maps to one service call. POST_JSON sends either the
 * raw json text or the params as the body.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.xiangqi.model.XiangQiCheckmateDetailModel
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Sends the request through [BaseService], dropping headers and params without a value.
 */
internal class CheckmateDetailActivityInitDataGetResponseClosure(
    private val request: NetworkRequest<XiangQiCheckmateDetailModel>
) : suspend (CoroutineScope) -> Response<String> {

    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        // The service is fetched from RetrofitManager on every invocation rather than being cached
        // in the closure.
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
            // A blank json, for example "   ", counts as absent here, so the filtered params map
            // is posted as the JSON body instead.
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
