/*
 * Sends a network request through BaseService and returns the raw Retrofit response. It does not
 * check the status, the body or a timeout, so that checking stays with the caller.
 */
package com.youdao.square.business.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.NetworkRequest.Method
import retrofit2.Response

internal suspend fun recentCompetitionTimeoutRequest(request: NetworkRequest<*>): Response<String> {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    // The HTTP method picks the service call. Each branch first drops null header and param values
    // so that the casts to non-null String maps hold.
    return when (request.method) {
        Method.GET -> service.get(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.params.filterValues { it != null } as Map<String, String>)
        Method.POST -> service.post(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.params.filterValues { it != null } as Map<String, String>)
        Method.POST_JSON -> {
            // When the json string is blank, the params map is sent through the params overload of
            // postJson instead of the json string.
            if (request.json.isBlank()) {
                service.postJson(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.params.filterValues { it != null } as Map<String, String>)
            } else {
                service.postJson(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.json)
            }
        }
    }
}
