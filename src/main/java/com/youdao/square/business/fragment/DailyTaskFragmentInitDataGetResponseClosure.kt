package com.youdao.square.business.fragment

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.task.ItemDailyTaskModel
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Builds the suspend call that the coroutine path runs, picking the service method by request
 * method.
 */
class DailyTaskFragmentInitDataGetResponseClosure(
    private val request: NetworkRequest<Array<ItemDailyTaskModel>>
) : suspend (CoroutineScope) -> Response<String> {
    // null headers and params are dropped before the call
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (request.method) {
            NetworkRequest.Method.GET -> service.get(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null }
            )
            NetworkRequest.Method.POST -> service.post(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null }
            )
            // A blank json string, including whitespace only, sends params as the JSON body
            // instead.
            NetworkRequest.Method.POST_JSON -> if (request.json.isNotBlank()) {
                service.postJson(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.json
                )
            } else {
                service.postJson(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )
            }
        }
    }
}
