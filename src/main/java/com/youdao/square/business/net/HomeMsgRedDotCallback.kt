/*
 * Handles the Retrofit callback for the home message red-dot request. An empty body, a non-2xx
 * status or a transport error is logged with the seconds elapsed since createTime and reported
 * through mFailure with code "-1". A usable body goes to ResultChecker.checkWithAny, which is
 * given judgeCode and resultKey, and whose success lambda turns the extracted value into a NewMsg
 * before calling mSuccess.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.NewMsg
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeMsgRedDotCallback(private val normalRequest: NetworkRequest<NewMsg>) : Callback<String> {
    override fun onResponse(
        call: Call<String>,
        response: Response<String>
    ) {
        val body = response.body()
        // A null body and an unsuccessful status share one failure path and produce identical
        // mFailure arguments.
        if (body == null || !response.isSuccessful) {
            with(Exception("请求失败")) {
                // The exception is created only to supply a message and stack trace for the log
                // and is never thrown; for example, 2500 ms since createTime logs as 2.5s.
                LogUtils.httpDebug(
                    normalRequest.url,
                    "msg: ${message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000.0f}s",
                    stackTraceToString()
                )
            }
            normalRequest.mFailure("-1", "请求失败")
            return
        }
        ResultChecker.checkWithAny(
            body,
            normalRequest.judgeCode.first,
            normalRequest.judgeCode.second,
            normalRequest.resultKey,
            {
                if (NewMsg::class.java.name == String::class.java.name) {
                    normalRequest.mSuccess(it as NewMsg)
                } else {
                    // YJson parses the extracted value into NewMsg; a null result counts as a
                    // parse failure, logging both the raw body and the value.
                    val t = YJson.getObj(
                        it,
                        NewMsg::class.java
                    )
                    if (t != null) {
                        normalRequest.mSuccess(t)
                    } else {
                        LogUtils.httpDebug(normalRequest.url, body, it)
                        normalRequest.mFailure("-1", "json解析失败")
                    }
                }
            },
            normalRequest.mFailure
        )
    }

    /**
     * Runs when no response arrived at all; the throwable's message is passed on, with the generic
     * text used when it is null.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        t.run {
            LogUtils.httpDebug(
                normalRequest.url,
                "msg: ${message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000.0f}s",
                stackTraceToString()
            )
        }
        normalRequest.mFailure("-1", t.message ?: "请求失败")
    }
}
