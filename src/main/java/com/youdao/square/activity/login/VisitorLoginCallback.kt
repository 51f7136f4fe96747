/*
 * Handles the Retrofit reply to a visitor login made with a NetworkRequest<Int>. A successful HTTP
 * response with a body goes to ResultChecker with the request's judge code pair and result key.
 * The extracted value is then parsed into an Int for mSuccess. An empty or non-2xx response and a
 * transport failure are logged with the elapsed time and reported to mFailure with code "-1".
 */
package com.youdao.square.activity.login

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VisitorLoginCallback(private val normalRequest: NetworkRequest<Int>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        if (response.body() != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                response.body()!!,
                normalRequest.judgeCode.first,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                {
                    if (Int::class.javaObjectType.name == String::class.java.name) {
                        normalRequest.mSuccess(it as Int)
                    } else {
                        // Parses the value that ResultChecker picked out as Integer; a null result
                        // is logged with the raw body and reported as a JSON parse failure.
                        val obj = YJson.getObj(it, Int::class.javaObjectType)
                        if (null != obj) {
                            normalRequest.mSuccess(obj)
                        } else {
                            LogUtils.httpDebug(normalRequest.url, response.body().toString(), it)
                            normalRequest.mFailure("-1", "json解析失败")
                        }
                    }
                },
                normalRequest.mFailure
            )
        } else {
            val printException = Exception("请求失败")
            // Seconds elapsed since the request was created, e.g. 2500 ms gives 2.5.
            val useTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000F
            LogUtils.httpDebug(normalRequest.url, "msg: ${printException.message}, 耗费时间：${useTime}s", printException.stackTraceToString())
            normalRequest.mFailure("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val useTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000F
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${useTime}s", t.stackTraceToString())
        // Falls back to the generic failure text when the throwable carries no message.
        normalRequest.mFailure("-1", t.message ?: "请求失败")
    }
}
