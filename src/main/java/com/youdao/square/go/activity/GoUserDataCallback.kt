/*
 * Adapts a Retrofit String call to a NetworkRequest's handlers. A body from a successful response
 * goes to ResultChecker with the request's judge code, result key and a GoUserDataParseCallback. A
 * missing body, a failed status or a transport error is logged with seconds elapsed since
 * createTime, then reported to mFailure with code "-1".
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoUserDataCallback(private val normalRequest: NetworkRequest<String>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val string = response.body()
        // A successful status with a null body is also treated as a failure.
        if (string == null || !response.isSuccessful) {
            val e = Exception("请求失败")
            // Elapsed milliseconds become fractional seconds, e.g. 2500 ms logs as 2.5s.
            val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${cost}s",
                e.stackTraceToString()
            )
            normalRequest.mFailure.invoke("-1", "请求失败")
        } else {
            // mFailure is passed along so ResultChecker can report rejected results.
            ResultChecker.checkWithAny(
                string,
                normalRequest.judgeCode.first,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                GoUserDataParseCallback(normalRequest, string),
                normalRequest.mFailure
            )
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${cost}s",
            t.stackTraceToString()
        )
        // Falls back to the fixed message when the throwable carries none.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }

}
