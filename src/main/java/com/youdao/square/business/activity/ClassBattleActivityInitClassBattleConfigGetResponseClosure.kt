package com.youdao.square.business.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class ClassBattleActivityInitClassBattleConfigGetResponseClosure(
    private val request: NetworkRequest<*>
) : suspend (CoroutineScope) -> Response<String> {

    /**
     * Picks the service call from the request method; every branch returns the raw string
     * response.
     */
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (request.method) {
            NetworkRequest.Method.GET -> {
                // Entries with null values are dropped, so a missing header or parameter is
                // omitted rather than sent empty.
                val headers = request.headers.mapNotNull {
                    if (it.value != null) it.key to it.value else null
                }.toMap()
                val params = request.params.mapNotNull {
                    if (it.value != null) it.key to it.value else null
                }.toMap()
                service.get(request.url, headers, params)
            }
            NetworkRequest.Method.POST -> {
                val headers = request.headers.mapNotNull {
                    if (it.value != null) it.key to it.value else null
                }.toMap()
                val params = request.params.mapNotNull {
                    if (it.value != null) it.key to it.value else null
                }.toMap()
                service.post(request.url, headers, params)
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank JSON body takes priority; params are ignored in that case.
                if (request.json.isNotBlank()) {
                    val headers = request.headers.mapNotNull {
                        if (it.value != null) it.key to it.value else null
                    }.toMap()
                    service.postJson(request.url, headers, request.json)
                } else {
                    val headers = request.headers.mapNotNull {
                        if (it.value != null) it.key to it.value else null
                    }.toMap()
                    val params = request.params.mapNotNull {
                        if (it.value != null) it.key to it.value else null
                    }.toMap()
                    service.postJson(request.url, headers, params)
                }
            }
        }
    }
}
