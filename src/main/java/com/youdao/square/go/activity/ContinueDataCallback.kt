/*
 * Turns the asynchronous String response of a Retrofit call into the callbacks held by the given
 * NetworkRequest. Transport errors, a non-success status and a null body are each logged with the
 * seconds elapsed since request.createTime and reported to request.mFailure with code "-1". A
 * usable body goes to ResultChecker.checkWithAny together with the request's judge code pair,
 * result key, a ResultParser built from the request and body, and mFailure.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContinueDataCallback(
    private val request: NetworkRequest<String>,
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        // A non-success status is treated the same way as a successful response with no body.
        if (response.isSuccessful.not() || null == response.body()) {
            val exception = Exception("请求失败")
            // The elapsed time is shown in seconds: 1500 ms since createTime is logged as 1.5s.
            LogUtils.httpDebug(
                request.url,
                "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s",
                exception.stackTraceToString()
            )
            request.mFailure.invoke("-1", "请求失败")
            return
        }
        val body = response.body()
        ResultChecker.checkWithAny(
            body!!,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            ResultParser(request, body),
            request.mFailure
        )
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        LogUtils.httpDebug(
            request.url,
            "msg: ${t.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s",
            t.stackTraceToString()
        )
        // When the throwable has no message, the same fixed failure text as in onResponse is used.
        request.mFailure.invoke("-1", t.message?: "请求失败")
    }
}
