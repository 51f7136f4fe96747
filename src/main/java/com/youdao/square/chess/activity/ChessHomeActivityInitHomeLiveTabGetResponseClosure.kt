package com.youdao.square.chess.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Suspend request body: sends the call through the shared BaseService according to request.method
 * and returns the raw response.
 */
class ChessHomeActivityInitHomeLiveTabGetResponseClosure(
    private val coroutineRequest: NetworkRequest<*>,
) : suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (coroutineRequest.method) {
            NetworkRequest.Method.GET -> {
                // Entries whose value is null are dropped from both headers and params before
                // sending, because the resulting maps hold non-null values only.
                service.get(
                    coroutineRequest.url,
                    coroutineRequest.headers.mapNotNull { t -> t.value?.let { t.key to it } }.toMap(),
                    coroutineRequest.params.mapNotNull { t -> t.value?.let { t.key to it } }.toMap()
                )
            }
            NetworkRequest.Method.POST -> {
                service.post(
                    coroutineRequest.url,
                    coroutineRequest.headers.mapNotNull { t -> t.value?.let { t.key to it } }.toMap(),
                    coroutineRequest.params.mapNotNull { t -> t.value?.let { t.key to it } }.toMap()
                )
            }
            // A blank JSON string counts as absent, so whitespace-only JSON falls back to posting
            // the params map.
            NetworkRequest.Method.POST_JSON -> {
                // Without a JSON body the params are posted instead
                if (coroutineRequest.json.isNotBlank()) service.postJson(
                    coroutineRequest.url,
                    coroutineRequest.headers.mapNotNull { t -> t.value?.let { t.key to it } }.toMap(),
                    coroutineRequest.json
                )
                else service.postJson(
                    coroutineRequest.url,
                    coroutineRequest.headers.mapNotNull { t -> t.value?.let { t.key to it } }.toMap(),
                    coroutineRequest.params.mapNotNull { t -> t.value?.let { t.key to it } }.toMap()
                )
            }
        }
    }
}
