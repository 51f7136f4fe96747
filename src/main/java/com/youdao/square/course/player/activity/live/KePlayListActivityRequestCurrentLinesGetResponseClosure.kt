/*
 * Suspending body that sends the playlist-ratio request through BaseService from RetrofitManager
 * and returns the raw string Response.
 */
package com.youdao.square.course.player.activity.live

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * 发出请求
 */
class KePlayListActivityRequestCurrentLinesGetResponseClosure(
    private val request: NetworkRequest<PlaylistRatioModel>
) : suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        // The service method comes from request.method, and each branch returns directly.
        return when (request.method) {
            NetworkRequest.Method.GET -> {
                // Null header and parameter values are dropped before sending, in every branch.
                return service.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            }
            NetworkRequest.Method.POST -> {
                return service.post(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string is sent as the body; otherwise the filtered params go to
                // postJson instead.
                if (request.json.isNotBlank()) {
                    return service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
                }
                return service.postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            }
        }
    }
}
