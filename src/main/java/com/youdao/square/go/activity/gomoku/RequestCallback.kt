/*
 * A Retrofit Callback that reports an asynchronous NetworkRequest to its mSuccess or mFailure
 * callbacks. It uses the same failure logging and ResultChecker hand-off as coroutineRequest.
 * resultHandler, shared by both paths, builds the success lambda that ResultChecker receives.
 */
package com.youdao.square.go.activity.gomoku

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestCallback(val normalRequest: NetworkRequest<String>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        // Same rule as the coroutine path: a missing body or a non-2xx status reports code -1 with
        // the generic failure message.
        if (body == null || !response.isSuccessful) {
            val exception = Exception("请求失败")
            val time = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(normalRequest.url, "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString())
            normalRequest.mFailure.invoke("-1", "请求失败")
            return
        }
        ResultChecker.checkWithAny(
            body,
            normalRequest.judgeCode.first,
            normalRequest.judgeCode.second,
            normalRequest.resultKey,
            resultHandler(normalRequest, body),
            normalRequest.mFailure
        )
    }

    /**
     * Transport errors, such as a failed connection, land here; the throwable's message is passed
     * on when present, otherwise the generic failure text.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        val time = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${time}s", t.stackTraceToString())
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}

//结果为String时直接回调，否则先解析json
fun resultHandler(normalRequest: NetworkRequest<String>, result: String): (String) -> Unit = { str ->
    if (String::class.java.name == "java.lang.String") {
        // The lambda forwards its own argument str, not the captured result; result is used only
        // in the parse-failure log below.
        normalRequest.mSuccess.invoke(str)
    } else {
        // When parsing str into String yields null, both result and str are logged before the
        // failure is reported with code -1.
        val obj = YJson.getObj(str, String::class.java)
        if (obj != null) {
            normalRequest.mSuccess.invoke(obj)
        } else {
            LogUtils.httpDebug(normalRequest.url, result, str)
            normalRequest.mFailure.invoke("-1", "json解析失败")
        }
    }
}
