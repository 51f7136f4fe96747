package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Runs the check request inside a coroutine through BaseService, choosing the call by the request
 * method.
 */
class OnlineStatusManagerCheckMultiDeviceStatusGetResponseClosure(
    private val networkRequest: NetworkRequest<String>
) : suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val baseService = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (networkRequest.method) {
            NetworkRequest.Method.GET -> {
                baseService.get(networkRequest.url,
                    networkRequest.headers.filterValues {
                        it != null
                    },
                    networkRequest.params.filterValues {
                        it != null
                    })
            }

            NetworkRequest.Method.POST -> {
                baseService.post(networkRequest.url,
                    networkRequest.headers.filterValues {
                        it != null
                    },
                    networkRequest.params.filterValues {
                        it != null
                    })
            }

            NetworkRequest.Method.POST_JSON -> {
                // Unlike the callback path, which tests isEmpty, a whitespace-only json string
                // here falls back to posting params.
                if (networkRequest.json.isNotBlank()) {
                    baseService.postJson(networkRequest.url,
                        networkRequest.headers.filterValues {
                            it != null
                        },
                        networkRequest.json)
                } else {
                    baseService.postJson(networkRequest.url,
                        networkRequest.headers.filterValues {
                            it != null
                        },
                        networkRequest.params.filterValues {
                            it != null
                        })
                }
            }
        }
    }
}
