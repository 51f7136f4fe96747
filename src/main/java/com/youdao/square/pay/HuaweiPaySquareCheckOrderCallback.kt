/*
 * Handles the Retrofit callback for the Huawei order check. A response with a body and a success
 * status goes to ResultChecker.checkWithAny together with
 * HuaweiPaySquareCheckOrderCallbackResultParser and the request's mFailure. A missing body, an
 * error status or a transport error is logged with the elapsed time and reported to mFailure with
 * code "-1".
 */
package com.youdao.square.pay

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class HuaweiPaySquareCheckOrderCallback(private val normalRequest: NetworkRequest<String>) :
    Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        // A null body or an error status takes the failure branch below, because isSuccessful
        // covers only codes 200–299.
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                normalRequest.judgeCode.first,
                normalRequest.judgeCode.second,
                resultKey = normalRequest.resultKey,
                HuaweiPaySquareCheckOrderCallbackResultParser(normalRequest, body),
                normalRequest.mFailure
            )
        } else {
            "请求失败".let { msg ->
                LogUtils.httpDebug(
                    normalRequest.url,
                    "msg: $msg, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000f}s",
                    Exception(msg).stackTraceToString()
                )
                normalRequest.mFailure.invoke("-1", msg)
            }
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        // Elapsed time is (now − createTime) / 1000f, so a request created 2500 ms earlier logs
        // 2.5s.
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000f}s",
            t.stackTraceToString()
        )
        // A throwable with no message falls back to the same text as a failed response.
        normalRequest.mFailure.invoke(
            "-1", t.message ?: "请求失败"
        )
    }
}
