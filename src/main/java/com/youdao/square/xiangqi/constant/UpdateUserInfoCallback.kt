/*
 * Handles the result of an asynchronous Retrofit call made for a NetworkRequest with a String
 * body. Transport errors, unsuccessful replies and empty bodies are logged with the elapsed
 * seconds and reported through mFailure with code "-1". A usable body goes to ResultChecker, which
 * judges it by judgeCode and resultKey and hands the accepted value to UpdateUserInfoParseLambda.
 */
package com.youdao.square.xiangqi.constant

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UpdateUserInfoCallback(private val request: NetworkRequest<String>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        // A null body is treated like an unsuccessful status, so both end in the failure callback.
        if (body == null || !response.isSuccessful) {
            //请求失败
            val e = Exception("请求失败")
            // Seconds since the request was created; for example, 1500 ms gives 1.5.
            val time = (System.currentTimeMillis() - request.createTime) / 1000.0f
            LogUtils.httpDebug(
                request.url,
                "msg: ${e.message}, 耗费时间：${time}s",
                e.stackTraceToString()
            )
            val code = "-1"
            val msg = "请求失败"
            request.mFailure(code, msg)
            return
        }
        //成功
        ResultChecker.checkWithAny(
            body, request.judgeCode.first, request.judgeCode.second, request.resultKey,
            UpdateUserInfoParseLambda(request, body),
            request.mFailure
        )
    }

    /**
     * Called when no response arrived at all; the throwable's message is forwarded when present.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        val time = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(
            request.url,
            "msg: ${t.message}, 耗费时间：${time}s",
            t.stackTraceToString()
        )
        val code = "-1"
        val msg = t.message ?: "请求失败"
        request.mFailure(code, msg)
    }
}
