/*
 * Performs the account-has-order request as a suspend call through Retrofit's BaseService,
 * selecting get, post or postJson from the request method. Header and parameter entries with null
 * values are removed before each call. For POST_JSON, a non-blank json string is sent as the body;
 * otherwise the filtered params map is sent.
 */
package com.youdao.square.activity.login

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class LoginActivityOnActivityResultHasOrderGetResponseClosure(
    private val request: NetworkRequest<Boolean>
) : suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> =
        RetrofitManager.getInstance().getService(BaseService::class.java).run {
            when (request.method) {
                NetworkRequest.Method.GET -> this.get(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )
                NetworkRequest.Method.POST -> this.post(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )
                // A json value made only of whitespace counts as absent here and falls back to
                // params.
                NetworkRequest.Method.POST_JSON -> if (request.json.isNotBlank()) {
                    this.postJson(request.url, request.headers.filterValues { it != null }, request.json)
                } else {
                    this.postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null }
                    )
                }
            }
        }
}
