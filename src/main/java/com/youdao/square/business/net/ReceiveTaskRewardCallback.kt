/*
 * Handles the asynchronous result of a Retrofit Call<String> for a task-reward request and
 * forwards it to the request's mSuccess or mFailure. onResponse passes a usable body to
 * ResultChecker.checkWithAny, and onFailure covers transport errors. Both failure paths log the
 * seconds elapsed since request.createTime and report code "-1".
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private class ReceiveTaskRewardCallback(private val request: NetworkRequest<String>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        // A non-successful status and a null body are both treated as the same generic failure.
        if (!response.isSuccessful || body == null) {
            val e = Exception("请求失败")
            val f = (System.currentTimeMillis() - request.createTime) / 1000.0f
            LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${f}s", e.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        } else {
            ResultChecker.checkWithAny(
                body,
                request.judgeCode.first,
                request.judgeCode.second,
                request.resultKey,
                { json ->
                    if (String::class.java.name == "java.lang.String") {
                        request.mSuccess.invoke(json)
                    } else {
                        val t = YJson.getObj(json, String::class.java)
                        if (t != null) {
                            request.mSuccess.invoke(t)
                        } else {
                            // On a parse failure, both the raw body and the extracted json are
                            // logged so the two can be compared.
                            LogUtils.httpDebug(request.url, body, json)
                            request.mFailure.invoke("-1", "json解析失败")
                        }
                    }
                },
                request.mFailure
            )
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val f = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${f}s", t.stackTraceToString())
        // Uses the throwable's message when it has one, and falls back to the generic failure text
        // otherwise.
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
