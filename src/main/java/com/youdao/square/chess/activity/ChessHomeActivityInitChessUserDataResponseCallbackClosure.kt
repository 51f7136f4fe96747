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
        val request = normalRequest
        val result = response.body()
        // A non-2xx status or an empty body both count as failure; only a successful body goes
        // through ResultChecker.
        if (result != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                result,
                request.judgeCode.first as String,
                request.judgeCode.second,
                request.resultKey,
                ChessUserParseLambda(request, result),
                request.mFailure
            )
        } else {
            val exception = Exception("请求失败")
            // Elapsed seconds since the request was created, e.g. 1500 ms gives 1.5.
            val timeSpend = (System.currentTimeMillis() - request.createTime) / 1000.0f
            LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${timeSpend}s", exception.stackTraceToString())
            request.mFailure("-1","请求失败")
        }
    }

    /**
     * Transport errors such as timeouts land here; the throwable's message is passed on, falling
     * back to "请求失败" when null.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        val request = normalRequest
        val timeSpend = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${timeSpend}s", t.stackTraceToString())
        request.mFailure("-1",t.message?:"请求失败")
    }
}
