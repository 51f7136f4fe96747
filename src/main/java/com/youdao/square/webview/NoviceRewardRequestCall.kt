/*
 * Turns a NetworkRequest<String> into one suspending call on the BaseService Retrofit interface.
 * The endpoint is picked by request method, and the raw Response is returned for the caller to
 * inspect.
 */
package com.youdao.square.webview

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.net.filterNotNullValues
import retrofit2.Response

class NoviceRewardRequestCall(
    private val request: NetworkRequest<String>
) {
    suspend operator fun invoke(): Response<String> {
        val api = RetrofitManager.getInstance().getService(BaseService::class.java)
        // Because this when is an expression, it must cover every Method value. Headers and params
        // are passed through filterNotNullValues before sending.
        return when (request.method) {
            NetworkRequest.Method.GET -> api.get(
                request.url,
                request.headers.filterNotNullValues(),
                request.params.filterNotNullValues()
            )
            NetworkRequest.Method.POST_JSON -> {
                // POST_JSON sends the json string when it has non-whitespace content. An empty or
                // blank json, such as "  ", sends the params map to postJson instead.
                if(request.json.isNotBlank()){
                    api.postJson(
                        request.url,
                        request.headers.filterNotNullValues(),
                        request.json
                    )
                }else{
                    //当json为空但post_json传递表单时
                    api.postJson(
                        request.url,
                        request.headers.filterNotNullValues(),
                        request.params.filterNotNullValues()
                    )
                }
            }
            NetworkRequest.Method.POST -> api.post(
                request.url,
                request.headers.filterNotNullValues(),
                request.params.filterNotNullValues()
            )
        }
    }
}
