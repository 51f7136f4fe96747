/*
 * Adapts a Retrofit callback-style call onto a NetworkRequest's success and failure lambdas, using
 * the same response handling as sendCoroutineRequest. Network errors, non-2xx statuses and empty
 * bodies are logged through logFailure and reported with code "-1". Otherwise the body goes to
 * ResultChecker.checkWithAny with the request's judgeCode and resultKey, and whatever it passes on
 * reaches mSuccess.
 */
package com.youdao.square.course.player.repository

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnswerXiangqiQuestionCallback(private val normalRequest: NetworkRequest<String>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        // An empty body counts as a failure even on a 2xx status, so mSuccess is never called with
        // a missing body.
        if (body == null || !response.isSuccessful) {
            val exception = Exception("请求失败")
            logFailure(normalRequest, exception)
            normalRequest.mFailure.invoke("-1", "请求失败")
        } else {
            ResultChecker.checkWithAny(
                body,
                normalRequest.judgeCode.first,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                {
                    if (String::class.java.name == "java.lang.String") {
                        normalRequest.mSuccess.invoke(it as String)
                    } else {
                        YJson.getObj(it, String::class.java)?.let { data ->
                            normalRequest.mSuccess.invoke(data)
                        } ?: kotlin.run {
                            LogUtils.httpDebug(normalRequest.url, body, it)
                            normalRequest.mFailure.invoke("-1", "json解析失败")
                        }
                    }
                },
                normalRequest.mFailure
            )
        }
    }

    /**
     * Transport-level errors use the fixed message when the throwable carries none.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        logFailure(normalRequest, t)
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
