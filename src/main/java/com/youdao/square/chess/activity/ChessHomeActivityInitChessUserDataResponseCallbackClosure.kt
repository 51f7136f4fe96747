package com.youdao.square.chess.activity

import com.youdao.square.chess.model.ChessUserModel
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for the chess user request; every path ends in exactly one mSuccess or
 * mFailure call.
 */
class ChessHomeActivityInitChessUserDataResponseCallbackClosure(private val normalRequest: NetworkRequest<ChessUserModel>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val result = response.body()
        // A non-2xx status or an empty body both count as failure; only a successful body goes
        // through ResultChecker.
        if (result != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                result,
                normalRequest.judgeCode.first as String,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                ChessUserParseLambda(normalRequest, result),
                normalRequest.mFailure
            )
        } else {
            val exception = Exception("请求失败")
            // Elapsed seconds since the request was created, e.g. 1500 ms gives 1.5.
            val timeSpend = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
            LogUtils.httpDebug(normalRequest.url, "msg: ${exception.message}, 耗费时间：${timeSpend}s", exception.stackTraceToString())
            normalRequest.mFailure("-1","请求失败")
        }
    }

    /**
     * Transport errors such as timeouts land here; the throwable's message is passed on, falling
     * back to "请求失败" when null.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        val timeSpend = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${timeSpend}s", t.stackTraceToString())
        normalRequest.mFailure("-1",t.message?:"请求失败")
    }
}
