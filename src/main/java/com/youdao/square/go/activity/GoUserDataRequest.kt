/*
 * Chooses the BaseService call for a NetworkRequest by its method and returns that call's
 * response, suspending until it completes. GET and POST send headers and params. POST_JSON sends
 * the json string as the body, or sends params instead when the string is blank.
 */
package com.youdao.square.go.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest

suspend fun goUserDataRequest(request: NetworkRequest<String>) = when (request.method) {
    // Entries with null values are dropped from headers and params first, so the cast to a
    // non-null String map holds.
    NetworkRequest.Method.GET ->
        RetrofitManager.getInstance().getService(BaseService::class.java).get(
            request.url,
            request.headers.filterValues { it != null } as Map<String, String>,
            request.params.filterValues { it != null } as Map<String, String>
        )
    NetworkRequest.Method.POST_JSON -> {
        // Blank covers empty and whitespace-only text, e.g. "  " also takes the params route.
        if (request.json.isBlank()) {
            RetrofitManager.getInstance().getService(BaseService::class.java).postJson(
                request.url,
                request.headers.filterValues { it != null } as Map<String, String>,
                request.params.filterValues { it != null } as Map<String, String>
            )
        } else {
            RetrofitManager.getInstance().getService(BaseService::class.java).postJson(
                request.url,
                request.headers.filterValues { it != null } as Map<String, String>,
                request.json
            )
        }
    }
    NetworkRequest.Method.POST -> {
        RetrofitManager.getInstance().getService(BaseService::class.java).post(
            request.url,
            request.headers.filterValues { it != null } as Map<String, String>,
            request.params.filterValues { it != null } as Map<String, String>
        )
    }
}
