/*
 * Performs the raw HTTP call for a request through the shared Retrofit BaseService. It picks get,
 * post or postJson from request.method and returns the Response with a String body for the callers
 * to check.
 */
package com.youdao.square.go.activity.gomoku

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import retrofit2.Response

internal suspend fun gomokuHomeInitDataServiceCall(request: NetworkRequest<*>): Response<String> {
    val mService = RetrofitManager.getInstance().getService(BaseService::class.java)
    val response: Response<String>
    val url = request.url
    // Entries with null values are dropped from headers and params before they are sent.
    val headers = request.headers.filterValues { value -> value != null }
    val params = request.params.filterValues { value -> value != null }
    response = when (request.method) {
        NetworkRequest.Method.GET -> {
            mService.get(url, headers, params)
        }
        NetworkRequest.Method.POST -> {
            mService.post(url, headers, params)
        }
        NetworkRequest.Method.POST_JSON -> {
            // A non-blank json string is sent as the body; otherwise the params are posted as the
            // JSON body.
            if (request.json.isNotBlank()) {
                mService.postJson(url, headers, request.json)
            } else {
                mService.postJson(url, headers, params)
            }
        }
    }
    return response
}
