/*
 * Passes the outcome of a Retrofit string call to the success and failure lambdas held by a
 * NetworkRequest. A response with a body and a successful status goes to
 * ResultChecker.checkWithAny, along with the request's judge code pair, result key, success lambda
 * and failure lambda. A missing body, an unsuccessful status or a transport error is logged with
 * the elapsed time and reported to mFailure with code "-1".
 */
package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NormalHttpCallback(
    private val normalRequest: NetworkRequest<String>,
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        // The null check comes before the status check, so a response with a null body always
        // takes the run branch below, whatever its status.
        response.body()?.let { body ->
            if (response.isSuccessful) {
                ResultChecker.checkWithAny(
                    body,
                    normalRequest.judgeCode.first,
                    normalRequest.judgeCode.second,
                    normalRequest.resultKey,
                    {
                        if (String::class.java.name == "java.lang.String") {
                            normalRequest.mSuccess.invoke(it)
                        } else {
                            YJson.getObj(it, String::class.java)?.let { data ->
                                normalRequest.mSuccess.invoke(data)
                            } ?: run {
                                LogUtils.httpDebug(normalRequest.url, body, it)
                                normalRequest.mFailure.invoke("-1", "json解析失败")
                            }
                        }
                    },
                    normalRequest.mFailure,
                )
            } else {
                val e = Exception("请求失败")
                // Elapsed seconds since createTime as a float, for the log line; a 2500 ms
                // difference logs 2.5s.
                val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
                LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${cost}s", e.stackTraceToString())
                normalRequest.mFailure.invoke("-1", "请求失败")
            }
        } ?: run {
            val e = Exception("请求失败")
            val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${cost}s", e.stackTraceToString())
            normalRequest.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${cost}s", t.stackTraceToString())
        // The throwable's own message is passed on, and the fixed text is used only when that
        // message is null.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }

}
