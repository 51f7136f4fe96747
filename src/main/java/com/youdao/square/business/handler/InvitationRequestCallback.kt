/*
 * Retrofit callback for an invitation request. A failed call, or a response that is unsuccessful
 * or has no body, is logged with its elapsed time and sent to the request's failure callback with
 * code -1. A usable body goes to ResultChecker together with the request's judge code, result key
 * and a parser that turns the data into InvitationInfo.
 */
package com.youdao.square.business.handler

import com.youdao.square.business.model.friend.InvitationInfo
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

public class InvitationRequestCallback(private val normalRequest: NetworkRequest<InvitationInfo>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
         // isSuccessful covers only HTTP 200 to 299, so both a 404 and a 200 with a null body end
         // up in this branch.
         if (!response.isSuccessful || response.body() == null){
            val thr = Exception("请求失败")
            LogUtils.httpDebug(normalRequest.url, "msg: ${thr.message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000f}s", thr.stackTraceToString())
             normalRequest.mFailure.invoke("-1", "请求失败")
         }else{
             ResultChecker.checkWithAny(
                 response.body().toString(),
                 normalRequest.judgeCode.first,
                 normalRequest.judgeCode.second,
                 normalRequest.resultKey,
                 InvitationRequestCallbackParser(normalRequest, response.body().toString()),
                 normalRequest.mFailure
             )
         }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000f}s", t.stackTraceToString())
        // If the throwable has no message, the fixed failure text is used instead.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
