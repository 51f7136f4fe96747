/*
 * Delivers the outcome of a Retrofit string call to a NetworkRequest. A successful response with a
 * body goes to ResultChecker.checkWithAny, together with the request's judgeCode pair and
 * resultKey. ResultChecker then sends the extracted result to mSuccess or reports to mFailure. An
 * unsuccessful or empty response, or a transport failure, is logged with the time elapsed since
 * createTime and reported to mFailure with code "-1".
 */
package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NormalRequestCallback(private val normalRequest: NetworkRequest<String>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        // A successful status with a null body is still treated as a failure.
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                normalRequest.judgeCode.first,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                { str ->
                    if (String::class.java.name == "java.lang.String") {
                        normalRequest.mSuccess.invoke(str)
                    } else {
                        val result = YJson.getObj(str, String::class.java)
                        if (result != null) {
                            normalRequest.mSuccess.invoke(result)
                        } else {
                            LogUtils.httpDebug(normalRequest.url, body, str)
                            normalRequest.mFailure.invoke("-1", "json解析失败")
                        }
                    }
                },
                normalRequest.mFailure
            )
        } else {
            val e = Exception("请求失败")
            // Milliseconds since the request was created become float seconds, so 2500 ms is
            // logged as 2.5s.
            val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
            LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${cost}s", e.stackTraceToString())
            normalRequest.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${cost}s", t.stackTraceToString())
        // Uses the throwable's own message when it has one, and the generic failure text
        // otherwise.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }

}
