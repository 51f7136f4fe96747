/*
 * Handles the Retrofit reply to a piece-count request. A successful reply with a body goes to
 * ResultChecker, together with the request's judge code pair, result key, a parse closure and the
 * failure handler. Any other reply, or a transport failure, is logged with the elapsed seconds and
 * reported through mFailure with code "-1".
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 数子请求的网络回调
 */
class TakePhotoCountActivityCountPieceResponseCallbackClosure(
    private val normalRequest: NetworkRequest<String>
) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val resultStr = response.body()
        if (resultStr != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                resultStr,
                normalRequest.judgeCode.first,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                TakePhotoCountActivityCountPieceParseResultClosure(normalRequest, resultStr),
                normalRequest.mFailure
            )
        } else {
            val e: Throwable = Exception("请求失败")
            // Elapsed time is in seconds, for example a createTime 1500 ms before now gives 1.5.
            val costTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(
                normalRequest.url,
                "msg: ${e.message}, 耗费时间：${costTime}s",
                e.stackTraceToString()
            )
            normalRequest.mFailure("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val costTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${costTime}s",
            t.stackTraceToString()
        )
        // Falls back to the fixed failure text when the throwable carries no message.
        normalRequest.mFailure("-1", t.message ?: "请求失败")
    }
}
