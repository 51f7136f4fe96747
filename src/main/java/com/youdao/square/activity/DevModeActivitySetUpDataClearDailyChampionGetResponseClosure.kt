package com.youdao.square.activity

import com.youdao.square.business.model.task.DailyChallengeModel
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.NetworkRequest.Method
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class DevModeActivitySetUpDataClearDailyChampionGetResponseClosure(
    private val request: NetworkRequest<DailyChallengeModel>
) : suspend (CoroutineScope) -> Response<String> {

    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        // The Retrofit service is looked up again on each call.
        val netService = RetrofitManager.getInstance().getService(BaseService::class.java)
        // The when covers every Method value, so it always yields a Response.
        return when (request.method) {
            Method.GET -> {
                // Null header and param values are dropped, which makes the cast to non-null maps
                // hold.
                netService.get(
                    request.url,
                    request.headers.filterValues { it != null } as Map<String, String>,
                    request.params.filterValues { it != null } as Map<String, String>,
                )
            }

            Method.POST -> {
                netService.post(
                    request.url,
                    request.headers.filterValues { it != null } as Map<String, String>,
                    request.params.filterValues { it != null } as Map<String, String>
                )
            }

            Method.POST_JSON -> {
                // A blank JSON string falls back to sending the non-null params as the JSON body.
                if (request.json.isNotBlank()) {
                    netService.postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.json
                    )
                } else {
                    netService.postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null },
                    )
                }
            }
        }
    }
}
