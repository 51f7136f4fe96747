/*
 * Retrofit callback that resolves one NetworkRequest<Int> from a String response. A successful,
 * non-null body goes to ResultChecker.checkWithAny with the request's judgeCode pair and
 * resultKey, and mFailure is handed over for the checker's own failures. The extracted value is
 * parsed to a boxed Integer for mSuccess. Error statuses, empty bodies, parse failures and
 * transport errors are logged and end in mFailure with code -1.
 */
package com.youdao.square.course.player.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NormalRequestCallback(
    private val normalRequest: NetworkRequest<Int>,
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        with(normalRequest) {
            val result = response.body()
            // Both conditions are required: a non-2xx status or a null body falls through to the
            // generic failure below.
            if (response.isSuccessful && result != null) {
                ResultChecker.checkWithAny(result,
                    judgeCode.first,
                    judgeCode.second,
                    resultKey,
                    {
                        if (String::class.java.name == Int::class.javaObjectType.name) {
                            mSuccess(it as Int)
                        } else {
                            // A null from YJson is treated as a parse failure and routed to
                            // mFailure instead of mSuccess.
                            val obj = YJson.getObj(it, Int::class.javaObjectType)
                            if (obj != null) {
                                mSuccess(obj)
                            } else {
                                // Logs the whole body next to the extracted value so the
                                // unparsable part can be seen in context.
                                LogUtils.httpDebug(url, result, it)
                                mFailure("-1", "json解析失败")
                            }
                        }
                    },
                    mFailure)
            } else {
                val e = Exception("请求失败")
                val cost = (System.currentTimeMillis() - createTime) / 1000f
                LogUtils.httpDebug(url, "msg: ${e.message}, 耗费时间：${cost}s", e.stackTraceToString())
                mFailure("-1", "请求失败")
            }
        }
    }

    /**
     * Covers calls that produced no HTTP response; the throwable's message is used, or a fixed
     * fallback when it has none.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        with(normalRequest) {
            val cost = (System.currentTimeMillis() - createTime) / 1000f
            LogUtils.httpDebug(url, "msg: ${t.message}, 耗费时间：${cost}s", t.stackTraceToString())
            mFailure("-1", t.message ?: "请求失败")
        }
    }
}
