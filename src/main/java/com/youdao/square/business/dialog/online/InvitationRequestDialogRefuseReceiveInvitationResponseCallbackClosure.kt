/*
 * Retrofit callback for the request that turns off receiving invitations; each response ends in
 * either the request's success handler or its mFailure callback. A missing body, a non-2xx status
 * or a transport error is logged with the elapsed time and reported with code "-1". A usable body
 * is handed to ResultChecker, which decides by the JSON status code.
 */
package com.youdao.square.business.dialog.online

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InvitationRequestDialogRefuseReceiveInvitationResponseCallbackClosure(private val normalRequest: NetworkRequest<String>) :
    Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {

        //请求是否成功
        val responseBody = response.body()
        if (responseBody == null || !response.isSuccessful) {
            val e = Exception("请求失败")
            // createTime is in milliseconds, so dividing by 1000.0f gives seconds; for example,
            // 1500 ms elapsed is logged as 1.5s.
            val diff = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
            LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${diff}s", e.stackTraceToString())
            normalRequest.mFailure("-1", "请求失败")
            return
        }

        //根据返回的json状态码来判断
        ResultChecker.checkWithAny(
            responseBody,
            normalRequest.judgeCode.first,
            normalRequest.judgeCode.second,
            normalRequest.resultKey,
            RefuseInvitationHttpSuccessHandler(normalRequest, responseBody),
            normalRequest.mFailure
        );
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val diff = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${diff}s", t.stackTraceToString())
        normalRequest.mFailure("-1", t.message ?: "请求失败")
    }
}
