/*
 * Adapts a Retrofit String callback to a NetworkRequest's success and failure lambdas. A 2xx
 * response with a non-null body is passed to ResultChecker.checkWithAny with the request's judge
 * code pair and result key, and that call chooses between mSuccess and mFailure. A null body, a
 * non-2xx status or a transport failure is logged with the time elapsed since request.createTime
 * and reported through mFailure with code "-1".
 */
package com.youdao.square.course.player.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FinishVideoCallback(val request: NetworkRequest<String>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val result = response.body()

        // Both a body and a 2xx status are required, so an error status that still carries a body
        // is treated as a failure.
        if (result != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                result,
                request.judgeCode.first,
                request.judgeCode.second,
                request.resultKey,
                { str ->
                    if (String::class.java.name == "java.lang.String") {
                        request.mSuccess.invoke(str)
                    } else {
                        val tempObj = YJson.getObj(str, String::class.java)
                        if (tempObj != null) {
                            request.mSuccess.invoke(tempObj)
                        } else {
                            LogUtils.httpDebug(request.url, result, str)
                            request.mFailure.invoke("-1", "json解析失败")
                        }
                    }
                },
                request.mFailure
            )
        } else {
            val e = Exception("请求失败")
            // Elapsed time is counted from request.createTime and logged in seconds; for example,
            // 2500 ms is logged as 2.5s.
            val time = System.currentTimeMillis() - request.createTime
            LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${time / 1000f}s", e.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val time = System.currentTimeMillis() - request.createTime
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${time / 1000f}s", t.stackTraceToString())
        // If the throwable carries no message, the fixed failure text is used instead.
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
