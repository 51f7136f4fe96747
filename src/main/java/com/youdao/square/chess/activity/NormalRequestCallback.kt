/*
 * Adapts a Retrofit callback that receives the response as a raw String into a ChessAiCountModel,
 * reporting the outcome through the NetworkRequest's mSuccess and mFailure lambdas. A null body, a
 * non-successful HTTP status or a transport failure logs the elapsed time and calls mFailure with
 * code "-1". Otherwise ResultChecker examines the body using judgeCode and resultKey, and the JSON
 * it hands back is parsed with YJson.
 */
package com.youdao.square.chess.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.chess.model.ChessAiCountModel
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NormalRequestCallback(private val normalRequest: NetworkRequest<ChessAiCountModel>) : Callback<String?> {

    override fun onResponse(call: Call<String?>, response: Response<String?>) {
        if (response.body() == null || !response.isSuccessful) {
            val exception = Exception("请求失败")
            // Milliseconds since the request's createTime, divided by 1000f to give seconds, so
            // 1500 ms is logged as 1.5s.
            val useTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(
                normalRequest.url,
                "msg: ${exception.message}, 耗费时间：${useTime}s",
                exception.stackTraceToString()
            )
            normalRequest.mFailure.invoke("-1", "请求失败")
        } else {
            // The non-null assertion holds because the branch above catches a null body.
            val responseBody = response.body()!!
            // Any failure that ResultChecker reports goes straight to mFailure, which is passed in
            // as resultHandlerFail.
            ResultChecker.checkWithAny(
                responseBody,
                normalRequest.judgeCode.first,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                resultHandler = { json ->
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    if (ChessAiCountModel::class.java.name == String::class.java.name) {
                        normalRequest.mSuccess.invoke(json as ChessAiCountModel)
                    } else {
                        val obj = YJson.getObj(json, ChessAiCountModel::class.java)
                        if (obj != null) {
                            normalRequest.mSuccess.invoke(obj)
                        } else {
                            // When YJson returns null, both the full body and the extracted JSON
                            // are logged before the failure is reported.
                            LogUtils.httpDebug(normalRequest.url, responseBody, json)
                            normalRequest.mFailure.invoke("-1", "json解析失败")
                        }
                    }
                },
                resultHandlerFail = normalRequest.mFailure
            )
        }
    }

    override fun onFailure(call: Call<String?>, t: Throwable) {
        val useTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${useTime}s",
            t.stackTraceToString()
        )
        // Falls back to the generic message when the throwable carries none.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
