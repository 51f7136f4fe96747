package com.youdao.square.business.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

class CourseCommentActivitySetListenersPublishCommentGetResponseClosure(private val request: NetworkRequest<*>) :
        suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        // A fresh service lookup happens on each call. The request method picks one of three
        // endpoints.
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (request.method) {
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank JSON body takes precedence over form params
                if (request.json.isNotBlank()) {
                    // The raw JSON string is sent as the body, and params are ignored.
                    service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
                } else {
                    // If the JSON is blank, the params map is sent as the JSON body instead.
                    service.postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                }
            }
            // Null headers and params are dropped before every call, so the service never receives
            // null values.
            NetworkRequest.Method.POST -> service.post(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
            NetworkRequest.Method.GET -> service.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
        }
    }
}
