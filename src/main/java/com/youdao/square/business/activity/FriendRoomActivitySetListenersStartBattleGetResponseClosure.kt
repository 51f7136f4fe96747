package com.youdao.square.business.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

/**
 * Suspend request body that dispatches on the HTTP method of the NetworkRequest.
 */
class FriendRoomActivitySetListenersStartBattleGetResponseClosure(private val request: NetworkRequest<*>) :
    suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        // An exhaustive when over Method, so adding a method value requires a branch here.
        val response = when (request.method) {
            NetworkRequest.Method.GET -> {
                service.get(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null })
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string takes precedence; params are sent as the JSON body only
                // when json is blank or whitespace.
                if (request.json.isNotBlank())
                    service.postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.json
                    )
                else {
                    service.postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null })
                }
            }
            NetworkRequest.Method.POST -> {
                service.post(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null })
            }
        }
        return response
    }
}
