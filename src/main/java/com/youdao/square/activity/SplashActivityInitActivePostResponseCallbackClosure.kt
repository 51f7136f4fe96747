package com.youdao.square.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for a string request. Every failure path reports code "-1" through the
 * request's failure callback, so callers see one shape of error.
 */
class SplashActivityInitActivePostResponseCallbackClosure(
    private val normalRequest: NetworkRequest<String>
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val result = response.body()
        // A null body is treated as a failure even when the HTTP status is successful. Without
        // this check, a null would reach ResultChecker.
        if (result == null || !response.isSuccessful) {
            val exception = Exception("请求失败")
            // Elapsed time is logged in seconds. For example, 1500 ms is logged as 1.5s.
            val ms = System.currentTimeMillis() - normalRequest.createTime
            LogUtils.httpDebug(normalRequest.url, "msg: ${exception.message}, 耗费时间：${ms / 1000f}s", exception.stackTraceToString())
            normalRequest.mFailure.invoke("-1", "请求失败")
            return
        }
        //请求结果需要经过ResultChecker检查
        ResultChecker.checkWithAny(
            result,
            normalRequest.judgeCode.first,
            normalRequest.judgeCode.second,
            normalRequest.resultKey,
            SplashActivityInitActivePostParseResultClosure(normalRequest, result),
            normalRequest.mFailure
        )
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val ms = System.currentTimeMillis() - normalRequest.createTime
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${ms / 1000f}s", t.stackTraceToString())
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
