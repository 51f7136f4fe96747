/*
 * Runs the bind-code HTTP call and returns the raw string response. It picks the BaseService
 * method from the request's method. Every branch first drops headers and params whose values are
 * null.
 */
package com.youdao.square.business.dialog

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class InvitationCodeDialogSetListenersBindCodeGetResponseClosure(
    private val request: NetworkRequest<*>
) : suspend (CoroutineScope) -> Response<String> {

    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (request.method) {
            NetworkRequest.Method.GET -> {
                service.get(request.url, request.headers.filter { it.value != null }, request.params.filter { it.value != null })
            }
            NetworkRequest.Method.POST -> {
                service.post(request.url, request.headers.filter { it.value != null }, request.params.filter { it.value != null })
            }
            NetworkRequest.Method.POST_JSON -> {
                // A json body is sent only when it has non-whitespace content. A blank body falls
                // back to posting the filtered params through postJson.
                if (request.json.isBlank()) {
                    service.postJson(request.url, request.headers.filter { it.value != null }, request.params.filter { it.value != null })
                } else {
                    service.postJson(request.url, request.headers.filter { it.value != null }, request.json)
                }
            }
        }
    }
}
