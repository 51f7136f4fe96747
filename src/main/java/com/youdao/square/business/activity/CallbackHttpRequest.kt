/*
 * Adapts a Retrofit string callback to a NetworkRequest. A response that is successful and has a
 * non-null body goes to ResultChecker.checkWithAny with the request's judge-code pair and result
 * key, and the value it extracts goes to mSuccess. An unsuccessful or empty response, or a
 * transport failure, logs the URL and elapsed time and reports code "-1" through mFailure.
 */
package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallbackHttpRequest(
    private val normalRequest: NetworkRequest<String>
) : Callback<String> {
    override fun onResponse(call: Call<String>, resp: Response<String>) {
        val respStr = resp.body()

        // Both checks matter: an HTTP error status or a null body goes to the failure branch and
        // never reaches the checker.
        if (respStr != null && resp.isSuccessful) {
            ResultChecker.checkWithAny(respStr, normalRequest.judgeCode.first, normalRequest.judgeCode.second, normalRequest.resultKey,
                { json ->
                    if (String::class.java.name == "java.lang.String") {
                        normalRequest.mSuccess(json as String)
                    } else {
                        val t: String? = YJson.getObj(json, String::class.java)
                        if (t != null) {
                            normalRequest.mSuccess(t as String)
                        } else {
                            LogUtils.httpDebug(normalRequest.url, respStr, json)
                            normalRequest.mFailure("-1", "json解析失败")
                        }
                    }
                }, normalRequest.mFailure)
        } else {
            val e = Exception("请求失败")
            // Elapsed seconds since createTime, read as milliseconds: 1500 ms becomes 1.5.
            val time = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${time}s", e.stackTraceToString())
            normalRequest.mFailure("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val time = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${time}s", t.stackTraceToString())
        // Uses the fixed message when the throwable has none.
        normalRequest.mFailure("-1", t.message ?: "请求失败")
    }
}
