/*
 * Retrofit callback that turns the update-check reply into exactly one callback on the shared
 * NetworkRequest. Transport errors, empty bodies and non-2xx replies each go straight to mFailure
 * with code "-1". Any other body goes to ResultChecker together with an UpdateCheckParseHandler.
 */
package com.youdao.square.common.utils

import com.youdao.square.model.AppInfo
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UpdateCheckCallback(private val request: NetworkRequest<AppInfo>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val result = response.body()
        if (null == result || !response.isSuccessful) {
            val exception =  Exception("请求失败")
            // Elapsed seconds since the request was created; 2500 ms gives 2.5s. It is logged with
            // the URL before the failure is reported.
            val consume = (System.currentTimeMillis() - request.createTime)/1000f
            val msg = ("msg: ${exception.message}, 耗费时间：${consume}s")
            LogUtils.httpDebug(request.url, msg, exception.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
            return
        }

        ResultChecker.checkWithAny(result, request.judgeCode.first, request.judgeCode.second, request.resultKey, UpdateCheckParseHandler(request, result), request.mFailure)
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val consume = (System.currentTimeMillis() - request.createTime)/1000f
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${consume}s", t.stackTraceToString())
        // Falls back to the fixed failure text when the throwable carries no message.
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
