package com.youdao.square.business.fragment

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.NetworkRequest.Method
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class HomePageFragmentSetListenersGiveUserLikeGetResponseClosure(private val request: NetworkRequest<String>) : suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        // Each branch drops header and param entries that have null values. The LinkedHashMap
        // keeps the remaining entries in their original order.
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        return when (request.method) {
            Method.GET -> {
                val headers = LinkedHashMap<String, String>()
                headers.putAll(request.headers.filter { item -> item.value != null })
                val params = LinkedHashMap<String, String>()
                params.putAll(request.params.filter { item -> item.value != null })
                service.get(request.url, headers, params)
            }
            Method.POST -> {
                val headers = LinkedHashMap<String, String>()
                headers.putAll(request.headers.filter { item -> item.value != null })
                val params = LinkedHashMap<String, String>()
                params.putAll(request.params.filter { item -> item.value != null })
                service.post(request.url, headers, params)
            }
            Method.POST_JSON -> {
                // A non-blank json string is sent as the body. Otherwise the params map, typed
                // with Any? values, is sent as the JSON body.
                if (request.json.isNotBlank()) {
                    val headers = LinkedHashMap<String, String>()
                    headers.putAll(request.headers.filter { item -> item.value != null })
                    service.postJson(request.url, headers, request.json)
                } else {
                    val headers = LinkedHashMap<String, String>()
                    headers.putAll(request.headers.filter { item -> item.value != null })
                    // The non-null params are posted as the JSON body.
                    val params = LinkedHashMap<String, String>()
                    params.putAll(request.params.filter { item -> item.value != null })
                    service.postJson(request.url, headers, params)
                }
            }
        }
    }
}
