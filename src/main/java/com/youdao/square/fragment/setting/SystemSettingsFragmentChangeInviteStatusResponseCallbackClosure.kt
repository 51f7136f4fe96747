/*
 * Handles the reply of an enqueued Retrofit call for a Boolean result and routes it to the
 * request's mSuccess or mFailure callbacks. onResponse checks the body with ResultChecker and
 * parses the result with YJson. onFailure handles errors where no usable response was produced.
 * Each failure is logged with the elapsed time and reported with the code "-1".
 */
package com.youdao.square.fragment.setting

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SystemSettingsFragmentChangeInviteStatusResponseCallbackClosure(
    private val normalRequest: NetworkRequest<Boolean>
) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        // A null body or a non-2xx status goes to the failure branch even when the other check
        // passes.
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                normalRequest.judgeCode.first,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                { rawResult: String ->
                    val data = if (Boolean::class.java.name == "java.lang.String") {
                        rawResult as Boolean
                    } else {
                        YJson.getObj(rawResult, Boolean::class.java)
                    }
                    // A parse failure is logged with the raw body before mFailure is called.
                    if (data != null) {
                        normalRequest.mSuccess(data)
                    } else {
                        LogUtils.httpDebug(normalRequest.url, body, rawResult)
                        normalRequest.mFailure("-1", "json解析失败")
                    }
                },
                normalRequest.mFailure
            )
        } else {
            val e = Exception("请求失败")
            val f = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
            LogUtils.httpDebug(
                normalRequest.url,
                "msg: " + e.message + ", 耗费时间：" + f + "s",
                e.stackTraceToString()
            )
            normalRequest.mFailure("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        // Seconds elapsed since the request was created; for example, 1200 ms gives 1.2.
        val f = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: " + t.message + ", 耗费时间：" + f + "s",
            t.stackTraceToString()
        )
        // The throwable's message is passed on when present; otherwise the generic failure text is
        // used.
        normalRequest.mFailure("-1", t.message ?: "请求失败")
    }
}
