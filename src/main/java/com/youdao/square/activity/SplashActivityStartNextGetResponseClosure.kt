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
        return RetrofitManager.getInstance().getService(BaseService::class.java).run {
            when (coroutineRequest.method) {
                // Null header and param values are dropped before the call, so the service only
                // receives non-null entries.
                NetworkRequest.Method.GET -> get(coroutineRequest.url, coroutineRequest.headers.filterValues { it != null }, coroutineRequest.params.filterValues { it != null })
                NetworkRequest.Method.POST -> post(coroutineRequest.url, coroutineRequest.headers.filterValues { it != null }, coroutineRequest.params.filterValues { it != null })
                // POST_JSON sends the raw json string when it is not blank. Otherwise it sends the
                // params map as the JSON body instead.
                NetworkRequest.Method.POST_JSON -> if (coroutineRequest.json.isNotBlank()) {
                    postJson(coroutineRequest.url, coroutineRequest.headers.filterValues { it != null }, coroutineRequest.json)
                } else {
                    postJson(coroutineRequest.url, coroutineRequest.headers.filterValues { it != null }, coroutineRequest.params.filterValues { it != null })
                }
            }
        }
    }
}
