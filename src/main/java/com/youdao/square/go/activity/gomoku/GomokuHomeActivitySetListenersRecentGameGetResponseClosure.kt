/*
 * Makes the HTTP call for a NetworkRequest through the BaseService from RetrofitManager. It picks
 * get, post or postJson from the request's method and returns the raw string response. Headers and
 * params go through filterNotNullValues before each call.
 */
package com.youdao.square.go.activity.gomoku

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.business.net.filterNotNullValues
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class GomokuHomeActivitySetListenersRecentGameGetResponseClosure(private val request: NetworkRequest<*>) :
    suspend (CoroutineScope) -> Response<String> {

    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        return RetrofitManager.getInstance().getService(BaseService::class.java).run {
            when (request.method) {
                NetworkRequest.Method.POST -> {
                    post(request.url, request.headers.filterNotNullValues(), request.params.filterNotNullValues())
                }
                NetworkRequest.Method.POST_JSON -> {
                    // When the json body is blank, postJson sends the params instead. Otherwise
                    // the json string is the body and the params are not sent.
                    if (request.json.isBlank())
                        postJson(request.url, request.headers.filterNotNullValues(), request.params.filterNotNullValues())
                    else
                        postJson(request.url, request.headers.filterNotNullValues(), request.json)
                }
                NetworkRequest.Method.GET -> {
                    get(request.url, request.headers.filterNotNullValues(), request.params.filterNotNullValues())
                }
            }
        }
    }
}
