/*
 * Retrofit callback that turns a string response into the request's success or failure callbacks.
 * A successful response with a non-null body goes to ResultChecker. An unsuccessful response, a
 * null body or a transport error each log the URL and elapsed time, then pass code "-1" to
 * mFailure.
 */
package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecentCompetitionCallback(private val request: NetworkRequest<String>) : Callback<String> {
    override fun onResponse(call: Call<String>, resp: Response<String>) {
        val json = resp.body()
        if (json != null && resp.isSuccessful) {
            // judgeCode.first is cast to String, so a first value of any other type throws
            // ClassCastException; mFailure goes along as the checker's failure path.
            ResultChecker.checkWithAny(json, request.judgeCode.first as String, request.judgeCode.second, request.resultKey, {
                if (String::class.java.name == "java.lang.String") {
                    request.mSuccess.invoke(it as String)
                } else {
                    YJson.getObj(it, String::class.java)?.let {
                        request.mSuccess.invoke(it)
                    } ?: run {
                        LogUtils.httpDebug(request.url, json, it)
                        request.mFailure.invoke("-1", "json解析失败")
                    }
                }
            }, request.mFailure)
        } else {
            val e = Exception("请求失败")
            // Elapsed seconds since the request was created, e.g. 2500 ms gives 2.5.
            val duration = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${duration}s", e.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val duration = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${duration}s", t.stackTraceToString())
        // Falls back to fixed text when the throwable has no message.
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
