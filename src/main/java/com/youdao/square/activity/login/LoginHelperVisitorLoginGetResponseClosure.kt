/*
 * Performs the visitor-login HTTP call for a NetworkRequest through the shared BaseService from
 * RetrofitManager, choosing GET, form POST or JSON POST by the request's method and returning the
 * raw string response.
 */
package com.youdao.square.activity.login

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class LoginHelperVisitorLoginGetResponseClosure(private val request: NetworkRequest<Int>)
    : suspend (CoroutineScope) -> Response<String> {

    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        // Headers and params with null values are dropped before each call, so they are omitted
        // rather than sent.
        return when(request.method){
            NetworkRequest.Method.GET -> service.get(request.url, request.headers.filterValues { it != null },
                    request.params.filterValues { it != null })
            NetworkRequest.Method.POST -> service.post(request.url, request.headers.filterValues { it != null },
                    request.params.filterValues { it != null })
            // a non-blank json body wins over the form params
            NetworkRequest.Method.POST_JSON -> if(request.json.isNotBlank())
                service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
            else service.postJson(request.url, request.headers.filterValues { it != null },
                    request.params.filterValues { it != null })
        }
    }
}
