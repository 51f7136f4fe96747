/*
 * Handles the Retrofit string response for a chess ability-test request. A successful response
 * with a body goes to ResultChecker.checkWithAny, using the request's judge-code pair and result
 * key, with ChessAbilityTestParser as the result handler. Any other outcome is logged with the
 * elapsed seconds and reported through mFailure with code "-1".
 */
package com.youdao.square.chess.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.chess.model.ChessExamModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChessAbilityTestCallback(private val normalRequest: NetworkRequest<ChessExamModel>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        // A null body falls through to the failure path even when the status is successful, and so
        // does a non-2xx response that has a body.
        response.body()?.let { body ->
            if (response.isSuccessful) {
                ResultChecker.checkWithAny(
                    body,
                    normalRequest.judgeCode.first,
                    normalRequest.judgeCode.second,
                    normalRequest.resultKey,
                    ChessAbilityTestParser(normalRequest, body),
                    normalRequest.mFailure
                )
                // Returning here keeps a handled response from also reaching the failure callback
                // below.
                return
            }
        }
        val e = Exception("请求失败")
        // Elapsed seconds since the request was created, e.g. 2500 ms gives 2.5.
        val costTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${e.message}, 耗费时间：${costTime}s",
            e.stackTraceToString()
        )
        normalRequest.mFailure.invoke("-1", "请求失败")
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val costTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${costTime}s",
            t.stackTraceToString()
        )
        // The throwable's message is used when present, otherwise the fixed request-failed text.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
