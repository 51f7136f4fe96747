package com.youdao.square.business.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Suspend block that sends the request through BaseService with the verb chosen by request.method.
 */
class FriendBattleActivityJudegIsPlayingGetResponseClosure(private val request: NetworkRequest<*>) :
    suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(p1: CoroutineScope): Response<String> =
        RetrofitManager.getInstance().getService(BaseService::class.java).let {

            // Used as an expression, so each Method value must have a branch here; a new value
            // needs a new branch.
            when(request.method){
                //Get请求
                NetworkRequest.Method.GET->{
                    // Null-valued headers and params are filtered out before they are handed to
                    // the service.
                    it.get(request.url,request.headers.filterValues { it!=null },request.params.filterValues { it!=null })
                }
                //post请求
                NetworkRequest.Method.POST->{
                    it.post(request.url,request.headers.filterValues { it!=null },request.params.filterValues { it!=null })
                }
                //json传参
                NetworkRequest.Method.POST_JSON -> {
                    // A non-blank json body takes precedence; otherwise the filtered params are
                    // posted as JSON instead.
                    if(!request.json.isBlank()){
                        it.postJson(request.url,request.headers.filterValues { it!=null },request.json)
                    }else{
                        it.postJson(request.url, request.headers.filterValues { it!=null }, request.params.filterValues { it!=null })
                    }
                }
            }
        }
}
