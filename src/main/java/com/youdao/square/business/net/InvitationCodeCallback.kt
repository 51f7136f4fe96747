/*
 * Adapts a Retrofit string callback to a NetworkRequest<Boolean>: onResponse either reports
 * failure or hands the body to ResultChecker, and the value it passes back is parsed into a
 * Boolean for mSuccess. onFailure logs the elapsed time and reports the throwable's message. Every
 * failure path in this class calls mFailure with code "-1".
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 普通网络请求回调
 */
class InvitationCodeCallback(private val normalRequest: NetworkRequest<Boolean>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val resultBody = response.body()
        normalRequest.run {
            // A null body and a non-2xx status are handled the same way, and the elapsed time is
            // logged in seconds; for example, 2500 ms since createTime gives 2.5s.
            if (resultBody == null || !response.isSuccessful) {
                val e = Exception("请求失败")
                val cost = (System.currentTimeMillis() - createTime) / 1000f
                LogUtils.httpDebug(url, "msg: ${e.message}, 耗费时间：${cost}s", e.stackTraceToString())
                mFailure.invoke("-1", "请求失败")
            } else {
                // The first element of judgeCode must be a String, or the cast throws; mFailure is
                // passed through so that errors the checker detects reach the same failure
                // callback.
                ResultChecker.checkWithAny(
                    resultBody,
                    judgeCode.first as String,
                    judgeCode.second,
                    resultKey,
                    {
                        if (Boolean::class.javaObjectType.name == "java.lang.String") {
                            @Suppress("CAST_NEVER_SUCCEEDS")
                            mSuccess.invoke(it as Boolean)
                        } else {
                            // The value from the checker is parsed into a java.lang.Boolean; a
                            // null result is logged with the raw body and reported as a JSON parse
                            // failure.
                            val obj = YJson.getObj(it, Boolean::class.javaObjectType)
                            if (obj != null) {
                                mSuccess.invoke(obj)
                            } else {
                                LogUtils.httpDebug(url, resultBody, it)
                                mFailure.invoke("-1", "json解析失败")
                            }
                        }
                    },
                    mFailure
                )
            }
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${cost}s", t.stackTraceToString())
        // A throwable without a message falls back to the generic request-failed text.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
