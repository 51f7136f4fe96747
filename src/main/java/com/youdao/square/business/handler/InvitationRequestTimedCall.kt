/*
 * Builds and issues the Retrofit call for any NetworkRequest through the shared BaseService,
 * picking the service method from the request's method.
 */
package com.youdao.square.business.handler

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.NetworkRequest.Method
import retrofit2.Response

internal suspend fun invitationRequestTimedCall(coroutineRequest: NetworkRequest<*>): Response<String>? {
    val retrofitService = RetrofitManager.getInstance().getService(BaseService::class.java)
    val call = when(coroutineRequest.method){
        // Header and parameter entries with null values are dropped before sending, so only
        // entries that have values reach the service.
        Method.GET -> retrofitService.get(coroutineRequest.url, coroutineRequest.headers.filterValues { null != it }, coroutineRequest.params.filterValues { null != it })
        Method.POST -> retrofitService.post(coroutineRequest.url, coroutineRequest.headers.filterValues { null != it }, coroutineRequest.params.filterValues { null != it })
        Method.POST_JSON -> {
            // isNotBlank treats an empty or whitespace-only json string as missing, and in that
            // case the params map is posted instead.
            if (coroutineRequest.json.isNotBlank()){
                retrofitService.postJson(coroutineRequest.url, coroutineRequest.headers.filterValues { null != it }, coroutineRequest.json)
            }else{
                retrofitService.postJson(coroutineRequest.url, coroutineRequest.headers.filterValues { null != it }, coroutineRequest.params.filterValues { null != it })
            }
        }
    }
    return call
}
