/*
 * Retrofit Callback for an enqueued NetworkRequest<Boolean> that turns the HTTP result into
 * exactly one call to mSuccess or mFailure. A successful response with a body is handed to
 * ResultChecker with a ParseResultHandler. Every other outcome is logged with its elapsed time and
 * reported with code "-1".
 */
package com.youdao.square.activity.login

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class NormalRequestCallback(private val normalRequest: NetworkRequest<Boolean>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        // A missing body and a non-2xx status are treated alike, so error bodies are never parsed.
        if (body == null || !response.isSuccessful) {
            val e = Exception("请求失败")
            // Elapsed seconds since the request was created. For example, 1200 ms gives 1.2.
            val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000F
            LogUtils.httpDebug(
                normalRequest.url,
                "msg: " + e.message + ", 耗费时间：" + cost + "s",
                e.stackTraceToString()
            )
            normalRequest.mFailure("-1", "请求失败")
            return
        }

        ResultChecker.checkWithAny(
            result = body,
            judgeKey = normalRequest.judgeCode.first,
            judgeValue = normalRequest.judgeCode.second,
            resultKey = normalRequest.resultKey,
            resultHandler = ParseResultHandler(normalRequest, body),
            resultHandlerFail = normalRequest.mFailure,
        )
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000F
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: " + t.message + ", 耗费时间：" + cost + "s",
            t.stackTraceToString()
        )
        // Transport failures pass along the throwable's message, falling back to the generic
        // failure text when it is null.
        normalRequest.mFailure("-1", t.message ?: "请求失败")
    }

}
