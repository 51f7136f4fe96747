/*
 * Handles the Retrofit reply for the request held in normalRequest, ending each call in either the
 * request's failure callback or ResultChecker. Network errors, HTTP errors and empty bodies are
 * logged with elapsed seconds and reported as code "-1". Successful bodies are checked against
 * judgeCode and resultKey, with parsing handed to a closure built from the same request and body.
 */
package com.youdao.square.course.player.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OfflinePlayerActivityCommitProgressResponseCallbackClosure(
    private val normalRequest: NetworkRequest<Any>
) : Callback<String?> {
    override fun onResponse(call: Call<String?>, response: Response<String?>) {
        val body = response.body()
        // A successful status with a null body is treated the same as an HTTP error.
        if (body == null || !response.isSuccessful) {
            // 统一请求错误处理
            val error = Exception("请求失败")
            // Elapsed milliseconds are divided by 1000f, so 2500 ms is logged as 2.5s.
            val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(
                normalRequest.url,
                "msg: ${error.message}, 耗费时间：${cost}s",
                error.stackTraceToString()
            )
            normalRequest.mFailure.invoke("-1", "请求失败")
        } else {
            // judgeCode.first is cast to String, and any failure ResultChecker detects goes to the
            // same mFailure callback.
            ResultChecker.checkWithAny(
                body,
                normalRequest.judgeCode.first as String,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                OfflinePlayerActivityCommitProgressParseResultClosure(normalRequest, body),
                normalRequest.mFailure
            )
        }
    }

    override fun onFailure(call: Call<String?>, t: Throwable) {
        // 统一请求错误处理
        val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${cost}s",
            t.stackTraceToString()
        )
        // A throwable without a message falls back to the generic failure text.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
