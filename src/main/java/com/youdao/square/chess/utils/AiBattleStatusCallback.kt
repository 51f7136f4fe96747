/*
 * Turns the string response of a Retrofit call into an AiBattleStatus result for its
 * NetworkRequest. A successful response with a body goes to ResultChecker.checkWithAny, using the
 * request's judgeCode and resultKey. The value it extracts is parsed with YJson and passed to
 * mSuccess. A parse failure, a non-successful or empty response, or a transport failure each log
 * the URL through LogUtils.httpDebug and call mFailure with code "-1".
 */
package com.youdao.square.chess.utils

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AiBattleStatusCallback(private val normalRequest: NetworkRequest<AiBattleStatus>) :
    Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        if (response.isSuccessful && response.body() != null) {
            val result = response.body()!!
            ResultChecker.checkWithAny(
                result, normalRequest.judgeCode.first, normalRequest.judgeCode.second,
                normalRequest.resultKey, {
                    if (AiBattleStatus::class.java.name == String::class.java.name) {
                        normalRequest.mSuccess.invoke(it as AiBattleStatus)
                    } else {
                        // A null result counts as a parse failure, so the raw body and the
                        // extracted value are logged before mFailure is called.
                        val obj = YJson.getObj(it, AiBattleStatus::class.java)
                        if (obj != null) {
                            normalRequest.mSuccess.invoke(obj)
                        } else {
                            LogUtils.httpDebug(normalRequest.url, result, it)
                            normalRequest.mFailure.invoke("-1", "json解析失败")
                        }
                    }
                },
                normalRequest.mFailure
            )
        } else {
            // The exception is never thrown; it is created only to supply a stack trace for the
            // log.
            val exception = Exception("请求失败")
            // Elapsed time is (now − createTime) / 1000f seconds, e.g. 2500 ms gives 2.5s.
            LogUtils.httpDebug(
                normalRequest.url, "msg: ${exception.message}" + ", 耗费时间：" + "${
                    System.currentTimeMillis().minus(normalRequest.createTime).div(1000f)
                }s", exception.stackTraceToString()
            )
            normalRequest.mFailure.invoke("-1", "请求失败")
        }
    }

    /**
     * Transport-level failure with no response: if the throwable has no message, the fallback
     * failure text is used.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${
                System.currentTimeMillis().minus(normalRequest.createTime).div(1000f)
            }s",
            t.stackTraceToString()
        )
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
