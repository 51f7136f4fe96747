/*
 * Handles the Retrofit result of a NetworkRequest<String> call. A successful response with a body
 * goes to ResultChecker.checkWithAny together with the request's judge code, result key, a
 * NoviceRewardCallbackResult as success continuation and mFailure. Empty bodies, non-success
 * statuses and transport errors are logged with the elapsed time and reported to mFailure with
 * code "-1".
 */
package com.youdao.square.webview

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 常见的回调方式，客户端地址请求成功后根据自定义的成功码判断是否为成功
 * @param normalRequest NetworkRequest
 */
class NoviceRewardCallback(
    private val normalRequest: NetworkRequest<String>
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        if (response.body() != null && response.isSuccessful) {
            val body = response.body()!!
            // The non-null assertion above relies on the body check, and the first judgeCode
            // element must be a String for this cast to pass.
            ResultChecker.checkWithAny(
                body,
                normalRequest.judgeCode.first as String,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                NoviceRewardCallbackResult(
                    normalRequest,
                    body
                ),
                normalRequest.mFailure
            )
        } else {
            //请求失败
            val t = Exception("请求失败")
            // Elapsed seconds since the request was created, kept as a Float, so 2500 ms gives
            // 2.5.
            val timeCost = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            //打印http请求信息
            LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${timeCost}s", t.stackTraceToString())
            normalRequest.mFailure.invoke(
                "-1",
                "请求失败"
            )
        }
    }

    /**
     * Called for transport-level errors, and falls back to the generic message when the throwable
     * carries none.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        val timeCost = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        //打印http请求信息
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${timeCost}s", t.stackTraceToString())
        normalRequest.mFailure.invoke(
            "-1",
            t.message ?: "请求失败"
        )
    }
}
