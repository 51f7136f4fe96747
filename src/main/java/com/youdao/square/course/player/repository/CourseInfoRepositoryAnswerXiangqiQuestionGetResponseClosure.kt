/*
 * Supplies the coroutine body for the answer request. It fetches BaseService from RetrofitManager
 * and sends the call matching request.method. It returns the raw Response<String> so the caller
 * can examine it.
 */
package com.youdao.square.course.player.repository

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * 按请求方式调用 BaseService 发起请求，返回原始响应（请求头和参数中的空值会被去掉）
 */
class CourseInfoRepositoryAnswerXiangqiQuestionGetResponseClosure(
    private val request: NetworkRequest<String>
) : suspend (CoroutineScope) -> Response<String> {

    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)

        // The when is used as the return value, so its three branches must cover every Method
        // value.
        return when (request.method) {
            NetworkRequest.Method.GET -> {
                // filterValues removes null entries before the unchecked cast to a non-null map,
                // so no null header or parameter reaches the service.
                service.get(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.params.filterValues { it != null } as Map<String, String>)
            }
            NetworkRequest.Method.POST -> {
                service.post(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.params.filterValues { it != null } as Map<String, String>)
            }
            NetworkRequest.Method.POST_JSON -> {
                // Uses isNotBlank, whereas the repository's callback path uses isEmpty. A
                // whitespace-only json string therefore falls back to params here, but would be
                // sent as-is there.
                if (request.json.isNotBlank()) {
                    service.postJson(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.json)
                } else {
                    service.postJson(request.url, request.headers.filterValues { it != null } as Map<String, String>, request.params.filterValues { it != null } as Map<String, String>)
                }
            }
        }
    }
}
