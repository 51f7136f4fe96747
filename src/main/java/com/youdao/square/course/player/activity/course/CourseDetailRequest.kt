/*
 * Sends one course-detail HTTP call through the shared BaseService from RetrofitManager. It picks
 * get, post or postJson from request.method and returns the raw Response<String>. Entries with
 * null values are dropped from headers and params.
 */
package com.youdao.square.course.player.activity.course

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.NetworkRequest.Method
import retrofit2.Response

internal suspend fun courseDetailRequest(request: NetworkRequest<*>): Response<String> {
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    // The when is used as an expression with no else, so it has to cover every Method value.
    return when (request.method) {
        Method.GET -> service.get(
            request.url,
            request.headers.mapNotNull { entry -> entry.value?.let { entry.key to it } }
                .toMap(),
            request.params.mapNotNull { entry -> entry.value?.let { entry.key to it } }
                .toMap(),
        )

        Method.POST -> service.post(
            request.url,
            request.headers.mapNotNull { entry -> entry.value?.let { entry.key to it } }
                .toMap(),
            request.params.mapNotNull { entry -> entry.value?.let { entry.key to it } }
                .toMap(),
        )

        Method.POST_JSON -> {
            // A non-blank json string is sent as the body; a blank one falls back to the params
            // map through the other postJson overload.
            if (request.json.isNotBlank()) service.postJson(
                request.url,
                request.headers.mapNotNull { entry -> entry.value?.let { entry.key to it } }
                    .toMap(),
                request.json,
            )
            else service.postJson(
                request.url,
                request.headers.mapNotNull { entry -> entry.value?.let { entry.key to it } }
                    .toMap(),
                request.params.mapNotNull { entry -> entry.value?.let { entry.key to it } }
                    .toMap(),
            )
        }
    }
}
