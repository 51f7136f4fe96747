/*
 * Routes the visitor phone-binding response: a successful response with a body is checked by
 * ResultChecker against the request's judge code and result key, with
 * VisitorBindPhoneParseCallback as its success handler; anything else is logged with elapsed time
 * and reported as code "-1".
 */
package com.youdao.square.activity.login

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginHelperVisitorBindPhoneResponseCallbackClosure(private val request: NetworkRequest<String>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (body != null && response.isSuccessful) {

            ResultChecker.checkWithAny(body, request.judgeCode.first as String, request.judgeCode.second, request.resultKey,
                    VisitorBindPhoneParseCallback(request, body), request.mFailure)

        } else {
            val reason = Exception("请求失败")
            // Seconds since the request was created, e.g. 2500 ms elapsed gives 2.5.
            val costTime = (System.currentTimeMillis() - request.createTime) / 1000F
            LogUtils.httpDebug(request.url, "msg: ${reason.message}, 耗费时间：${costTime}s", reason.stackTraceToString())

            request.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val costTime = (System.currentTimeMillis() - request.createTime) / 1000F
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${costTime}s", t.stackTraceToString())

        // Transport errors use the fixed failure text when the throwable carries no message.
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }

}
