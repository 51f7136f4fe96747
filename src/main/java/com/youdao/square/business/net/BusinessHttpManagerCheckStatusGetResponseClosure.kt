package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.friend.FriendStatusChecker

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

class BusinessHttpManagerCheckStatusGetResponseClosure(
    private val request: NetworkRequest<FriendStatusChecker>
) : suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)

        // The when is exhaustive over Method, so adding a method requires a new branch here.
        return when (request.method) {
            NetworkRequest.Method.GET -> {
                // Entries with null values are dropped from headers and params before sending.
                service.get(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null })
            }

            NetworkRequest.Method.POST -> {
                service.post(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null })
            }

            NetworkRequest.Method.POST_JSON -> {
                // A non-blank raw JSON body takes priority; a blank string falls back to sending
                // the params instead.
                if (request.json.isNotBlank()) {
                    service.postJson(
                        request.url, request.headers.filterValues { it != null }, request.json
                    )
                } else {
                    service.postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null })
                }
            }
        }
    }
}
