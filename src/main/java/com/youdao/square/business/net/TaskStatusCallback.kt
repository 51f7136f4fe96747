/*
 * Turns a Retrofit string response into a HomeTaskStatus and reports the outcome through the
 * request's mSuccess and mFailure lambdas. onResponse runs only when a body is present and the
 * HTTP status is successful. It hands the body to ResultChecker.checkWithAny with the request's
 * judge-code pair and result key, then parses the extracted value with YJson. Transport errors,
 * missing bodies, unsuccessful statuses and parse failures all end in mFailure with code "-1",
 * after logging the URL and elapsed time.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.HomeTaskStatus
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TaskStatusCallback(private val normalRequest: NetworkRequest<HomeTaskStatus>) : Callback<String> {
    override fun onResponse(
        call: Call<String>,
        response: Response<String>
    ) {
        val responseBody = response.body()
        if (responseBody != null) {
            if (response.isSuccessful) {
                ResultChecker.checkWithAny(
                    responseBody,
                    normalRequest.judgeCode.first,
                    normalRequest.judgeCode.second,
                    normalRequest.resultKey,
                    {
                        if (HomeTaskStatus::class.java.name == "java.lang.String") {
                            normalRequest.mSuccess.invoke(it as HomeTaskStatus)
                        } else {
                            // A null parse result is reported as a failure, with both the raw body
                            // and the extracted value logged for debugging.
                            val obj = YJson.getObj(it, HomeTaskStatus::class.java)
                            when {
                                obj != null -> normalRequest.mSuccess.invoke(obj)
                                else -> {
                                    LogUtils.httpDebug(normalRequest.url, responseBody, it)
                                    normalRequest.mFailure.invoke("-1", "json解析失败")
                                }
                            }
                        }
                    }, normalRequest.mFailure
                )
            } else {
                val e = Exception("请求失败")
                // Elapsed seconds since the request was created; for example, a 1500 ms gap gives
                // 1.5s.
                val f = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
                LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${f}s", e.stackTraceToString())
                normalRequest.mFailure.invoke("-1", "请求失败")
            }
        } else {
            // A null body is handled exactly like an unsuccessful status, even when the HTTP code
            // itself was successful.
            val e = Exception("请求失败")
            val f = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
            LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${f}s", e.stackTraceToString())
            normalRequest.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val f = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${f}s", t.stackTraceToString())
        // Passes the throwable's own message to the caller when it has one, so callers may see
        // text other than "请求失败".
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }

}
