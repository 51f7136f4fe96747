/*
 * A Retrofit callback that routes a String response to the success and failure handlers kept in a
 * NetworkRequest. A non-null body with a successful HTTP status goes to
 * ResultChecker.checkWithAny, along with the request's judge-code pair, its result key, a success
 * path and mFailure. Every other outcome is logged with the seconds elapsed since createTime and
 * reported to mFailure with code "-1". That covers null bodies, error statuses and transport
 * errors in onFailure.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RankResponseCallback(private val request: NetworkRequest<String>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                request.judgeCode.first,
                request.judgeCode.second,
                request.resultKey,
                {
                    if (String::class.java.name == "java.lang.String") {
                        request.mSuccess.invoke(it)
                    } else {
                        YJson.getObj(it, String::class.java)?.let { result ->
                            request.mSuccess.invoke(result)
                        } ?: run {
                            LogUtils.httpDebug(request.url, body, it)
                            request.mFailure.invoke("-1", "json解析失败")
                        }
                    }
                },
                request.mFailure
            )
        } else {
            val exception = Exception("请求失败")
            // Elapsed time is (now - createTime) / 1000.0f, so 2500 ms is logged as 2.5s.
            LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000.0f}s", exception.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000.0f}s", t.stackTraceToString())
        // A throwable without a message reports the fixed fallback text instead.
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
