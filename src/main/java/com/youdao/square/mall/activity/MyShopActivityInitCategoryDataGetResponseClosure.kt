/*
 * Suspend function object that chooses a BaseService call from the request's method and returns
 * the raw string response for category data. Header and param entries with null values are dropped
 * before every call. Because the when has no else branch, adding a new Method value forces a new
 * branch here.
 */
package com.youdao.square.mall.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.mall.model.GoodsCategoryModel
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class MyShopActivityInitCategoryDataGetResponseClosure(private val request: NetworkRequest<Array<GoodsCategoryModel>>) : suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        // The service is fetched from the shared RetrofitManager on every invocation rather than
        // cached in this object.
        val retrofit = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (request.method) {
            NetworkRequest.Method.GET -> retrofit.get(
                request.url,
                request.headers.filter { it.value != null },
                request.params.filter { it.value != null }
            )

            NetworkRequest.Method.POST -> retrofit.post(
                request.url,
                request.headers.filter { it.value != null },
                request.params.filter { it.value != null }
            )

            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string takes precedence, while an empty or whitespace-only one
                // such as "  " falls back to sending the filtered params map as the JSON body.
                if (request.json.isNotBlank()) {
                    retrofit.postJson(
                        request.url, request.headers.filter { it.value != null },
                        request.json
                    )
                } else {
                    retrofit.postJson(
                        request.url, request.headers.filter { it.value != null },
                        request.params.filter { it.value != null }
                    )
                }
            }
        }
    }
}
