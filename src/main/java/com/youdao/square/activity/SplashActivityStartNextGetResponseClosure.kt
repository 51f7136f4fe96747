package com.youdao.square.activity

import com.youdao.square.model.AppCommonConfig
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class SplashActivityStartNextGetResponseClosure(
    private val coroutineRequest: NetworkRequest<AppCommonConfig>
) : suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val request = coroutineRequest
        return RetrofitManager.getInstance().getService(BaseService::class.java).run {
            when (request.method) {
                // Null header and param values are dropped before the call, so the service only
                // receives non-null entries.
                NetworkRequest.Method.GET -> get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                NetworkRequest.Method.POST -> post(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                // POST_JSON sends the raw json string when it is not blank. Otherwise it sends the
                // params map as the JSON body instead.
                NetworkRequest.Method.POST_JSON -> if (request.json.isNotBlank()) {
                    postJson(request.url, request.headers.filterValues { it != null }, request.json)
                } else {
                    postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                }
            }
        }
    }
}
