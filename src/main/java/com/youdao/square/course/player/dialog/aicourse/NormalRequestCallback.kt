/*
 * Adapts a NetworkRequest<String> to a Retrofit Callback, so an enqueued call reports through the
 * same mSuccess and mFailure callbacks as the coroutine path. onResponse handles any HTTP reply,
 * and onFailure gets network or processing errors that produced no usable response.
 */
package com.youdao.square.course.player.dialog.aicourse

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class NormalRequestCallback(
    private val normalRequest: NetworkRequest<String>
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        normalRequest.apply {
            val body = response.body()
            // Only a successful status with a non-null body goes to ResultChecker, which passes
            // the extracted string to the success lambda or reports through mFailure. Every other
            // reply ends in the failure branch.
            if (body != null && response.isSuccessful) {
                ResultChecker.checkWithAny(
                    body,
                    judgeCode.first,
                    judgeCode.second,
                    resultKey,
                    { str ->
                        // String results are passed through without JSON parsing
                        if (String::class.java.name == "java.lang.String"){
                            mSuccess.invoke(str)
                        }else{
                            YJson.getObj(str, String::class.java)?.let {
                                mSuccess.invoke(it)
                            } ?: kotlin.run {
                                LogUtils.httpDebug(url, body, str)
                                mFailure.invoke("-1", "json解析失败")
                            }
                        }
                    },
                    mFailure
                )
            } else {
                val s = Exception("请求失败")
                // Seconds since createTime, for example 1200 ms elapsed is logged as 1.2s.
                val time = (System.currentTimeMillis() - createTime) / 1000f
                LogUtils.httpDebug(
                    url,
                    "msg: ${s.message}, 耗费时间：${time}s",
                    s.stackTraceToString()
                )
                mFailure.invoke("-1", "请求失败")
            }
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        normalRequest.apply {
            val time = (System.currentTimeMillis() - createTime) / 1000f
            LogUtils.httpDebug(
                url,
                "msg: ${t.message}, 耗费时间：${time}s",
                t.stackTraceToString()
            )
            // The throwable's message is passed on when present, or the generic failure text when
            // it is not, always with code "-1".
            mFailure.invoke("-1", t.message ?: "请求失败")
        }
    }

}
