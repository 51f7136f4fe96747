/*
 * Adapts a Retrofit callback to a NetworkRequest. A successful response with a non-null body goes
 * to ResultChecker.checkWithAny, together with the request's judge code pair, result key, success
 * handler and failure handler. An unsuccessful or empty response, and any transport failure, are
 * logged through LogUtils.httpDebug with the seconds elapsed since createTime. Each of these is
 * reported to mFailure with code "-1".
 */
package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CancelInvitationCallback(private val normalRequest: NetworkRequest<String>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(body, normalRequest.judgeCode.first, normalRequest.judgeCode.second, normalRequest.resultKey, {
                if (String::class.java.name == "java.lang.String") {
                    normalRequest.mSuccess.invoke(it as String)
                }else{
                    YJson.getObj(it, String::class.java)?.let { data->
                        normalRequest.mSuccess.invoke(data)
                    }?: LogUtils.httpDebug(normalRequest.url, body, it).also { _ ->
                        normalRequest.mFailure.invoke("-1", "json解析失败")
                    }
                }
            }, normalRequest.mFailure)
        } else {
            // The exception is created only so its message and stack trace can be logged. Elapsed
            // time is (now − createTime) / 1000 as a float, so 2500 ms prints as 2.5s.
            Exception("请求失败").let { err ->
                LogUtils.httpDebug(
                    normalRequest.url,
                    "msg: ${err.message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000.0f}s",
                    err.stackTraceToString()
                )
            }
            normalRequest.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000.0f}s",
            t.stackTraceToString()
        )
        // Falls back to the fixed failure message when the throwable has no message of its own.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
