/*
 * Adapts a NetworkRequest to a Retrofit callback. A successful response with a body goes to
 * ResultChecker.checkWithAny with the request's judge code and result key, and that call then runs
 * either the success lambda or the request's mFailure. A non-successful or bodiless response, and
 * a transport failure, both log the URL with the seconds elapsed since request.createTime and
 * report code "-1" to mFailure.
 */
package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JudegIsPlayingCallback(val request: NetworkRequest<String>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (body != null && response.isSuccessful) {
            // judgeCode.first is cast to String, so a first value of any other type throws
            // ClassCastException here.
            ResultChecker.checkWithAny(
                body,
                request.judgeCode.first as String,
                request.judgeCode.second,
                request.resultKey,
                { str ->
                    if (String::class.java.name == "java.lang.String") {
                        // Hands the string that checkWithAny passes into this lambda to the
                        // request's success callback.
                        request.mSuccess.invoke(str)
                    } else {
                        YJson.getObj(str, String::class.java)?.let {
                            request.mSuccess.invoke(it)
                        } ?: run {
                            LogUtils.httpDebug(request.url, body, str)
                            request.mFailure.invoke("-1", "json\u89e3\u6790\u5931\u8d25")
                        }
                    }
                },
                request.mFailure
            )
        } else {
            val e: Throwable = Exception("\u8bf7\u6c42\u5931\u8d25")
            val currentTimeMillis = System.currentTimeMillis()
            // Elapsed time in float seconds since the request was created, e.g. 2500 ms gives 2.5.
            val seconds = (currentTimeMillis - request.createTime) / 1000f
            LogUtils.httpDebug(
                request.url, "msg: ${e.message}, \u8017\u8d39\u65f6\u95f4\uff1a${seconds}s", e.stackTraceToString()
            )

            request.mFailure.invoke("-1", "\u8bf7\u6c42\u5931\u8d25")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val currentTimeMillis = System.currentTimeMillis()
        val seconds = (currentTimeMillis - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url, "msg: ${t.message}, \u8017\u8d39\u65f6\u95f4\uff1a${seconds}s", t.stackTraceToString()
        )

        // Reports the throwable's own message when it has one, and the fixed failure text
        // otherwise.
        request.mFailure.invoke("-1", t.message ?: "\u8bf7\u6c42\u5931\u8d25")
    }
}
