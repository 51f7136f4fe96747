package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * retrofit的回调
 */
class GoHomeActivityGetCourse1v1BellDataResponseCallbackClosure(
    private val request: NetworkRequest<String>
) : Callback<String> {

    /**
     * Runs when the server answered; transport errors go to onFailure instead.
     */
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val result = response.body()
        // A non-2xx status or an empty body both count as failure, reported with code "-1".
        if (result == null || !response.isSuccessful) {
            val exception = Exception("请求失败")
            // Elapsed time since the request was created, in seconds; 2500 ms gives 2.5.
            val time = (System.currentTimeMillis() - request.createTime) / 1000F
            LogUtils.httpDebug(
                request.url,
                "msg: ${exception.message}, 耗费时间：${time}s",
                exception.stackTraceToString()
            )
            request.mFailure.invoke("-1", "请求失败")
        } else {
            // Success and failure are decided by the code field named in judgeCode, not by the
            // HTTP status.
            ResultChecker.checkWithAny(
                result,
                request.judgeCode.first as String,
                request.judgeCode.second,
                request.resultKey,
                GoHomeActivityGetCourse1v1BellDataParseResultClosure(request, result),
                request.mFailure
            )
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val time = (System.currentTimeMillis() - request.createTime) / 1000F
        LogUtils.httpDebug(
            request.url,
            "msg: ${t.message}, 耗费时间：${time}s",
            t.stackTraceToString()
        )
        // Falls back to a fixed message when the throwable has none, so mFailure always gets a
        // non-null text.
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }

}
