/*
 * Retrofit callback that turns the result of a String call into one of the NetworkRequest's
 * callbacks. A successful response with a body goes to ResultChecker.checkWithAny, which is given
 * the request's judge-code pair, its result key, a success lambda and the failure callback. An
 * unsuccessful or empty response, or a transport failure, is logged with the elapsed time and
 * reported to mFailure with code "-1".
 */
package com.youdao.square.business.dialog.online

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RefuseCallback(val request: NetworkRequest<String>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        // Both a non-null body and a 2xx status are needed, so a 2xx response with an empty body
        // takes the failure branch.
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                body, request.judgeCode.first, request.judgeCode.second,
                request.resultKey, { text ->
                    if (String::class.java.name == String::class.java.name) {
                        // Text accepted by the checker goes to mSuccess unchanged.
                        request.mSuccess.invoke(text)
                    } else {
                        // 处理普通对象
                        val obj = YJson.getObj(text, String::class.java)
                        if (obj != null) {
                            request.mSuccess.invoke(obj)
                        } else {
                            val msg = "json解析失败"
                            LogUtils.httpDebug(request.url, body, text)
                            request.mFailure.invoke("-1", msg)
                        }
                    }
                }, request.mFailure)
        } else {
            val e = Exception("请求失败")
            // Seconds since request.createTime; for example, 1500 ms becomes 1.5.
            val time = (System.currentTimeMillis() - request.createTime).toFloat() / 1000f
            LogUtils.httpDebug(
                request.url,
                "msg: ${e.message}, 耗费时间：" + time + "s",
                e.stackTraceToString()
            )
            request.mFailure("-1", "请求失败")
        }
    }

    /**
     * Retrofit calls this on network or conversion errors. The throwable's message becomes the
     * failure message, or a fixed text when the message is null.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        val time = (System.currentTimeMillis() - request.createTime).toFloat() / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${t.message}, 耗费时间：" + time + "s",
            t.stackTraceToString()
        )
        request.mFailure(
            "-1",
            t.message ?: "请求失败"
        )
    }

}
