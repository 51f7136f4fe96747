/*
 * Retrofit callback that feeds an asynchronous String response into a NetworkRequest's success and
 * failure handlers. A successful response with a body goes to ResultChecker.checkWithAny with the
 * request's judgeCode pair and resultKey. Any other response, or a transport failure, is logged
 * with the URL and elapsed seconds and reported to mFailure with code "-1".
 */
package com.youdao.square.business.dialog

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private class HttpCallback(private val normalRequest: NetworkRequest<String>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val request: NetworkRequest<String> = normalRequest
        val callback = request as NetworkRequest<String>

        val responseBody = response.body()
        // Both a non-null body and a 2xx status are required; a successful response with a null
        // body falls through to the generic failure below.
        if (responseBody != null && response.isSuccessful) {
            ResultChecker.checkWithAny(responseBody, callback.judgeCode.first, callback.judgeCode.second, callback.resultKey, { value ->
                if (String::class.java.name == "java.lang.String") {
                    callback.mSuccess(value)
                } else {
                    val result = YJson.getObj(value, String::class.java)
                    if (result != null) {
                        callback.mSuccess(result)
                    } else {
                        LogUtils.httpDebug(callback.url, responseBody, value)
                        callback.mFailure("-1", "json解析失败")
                    }
                }
            }, callback.mFailure)
            // Without this return the generic failure below would also fire for a response already
            // handed to ResultChecker.
            return
        }

        val e = kotlin.Exception("请求失败")
        // Elapsed seconds since the request was created; a createTime 1500 ms ago gives 1.5.
        val cost = (System.currentTimeMillis() - callback.createTime) / 1000.0f
        LogUtils.httpDebug(callback.url, "msg: ${e.message}, 耗费时间：${cost}s", e.stackTraceToString())
        callback.mFailure("-1", "请求失败")
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val request: NetworkRequest<String> = normalRequest
        val callback = request as NetworkRequest<String>

        val cost = (System.currentTimeMillis() - callback.createTime) / 1000.0f
        LogUtils.httpDebug(callback.url, "msg: ${t.message}, 耗费时间：${cost}s", t.stackTraceToString())
        // Falls back to the fixed failure text when the throwable carries no message.
        callback.mFailure("-1", t.message ?: "请求失败")
    }

}
