package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that passes a string body to ResultChecker for checking and parsing, or
 * reports failure through the request's mFailure handler.
 */
class OnlinePeopleCallback(private val normalRequest: NetworkRequest<String>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        if (response.isSuccessful && response.body() != null) {
            val s: String = response.body()!!
            // A result is checked only for a 2xx status with a non-null body, using the request's
            // judge-code pair and result key.
            ResultChecker.checkWithAny(s, normalRequest.judgeCode.first, normalRequest.judgeCode.second, normalRequest.resultKey,
                ResultParser(normalRequest, s), normalRequest.mFailure)
        } else {
            Exception("请求失败").run {
                // Seconds elapsed since the request was created, e.g. 2500 ms gives 2.5.
                val time = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
                LogUtils.httpDebug(normalRequest.url, "msg: ${message}, 耗费时间：${time}s", stackTraceToString())
            }
            // Non-2xx statuses and null bodies both report code "-1".
            normalRequest.mFailure("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val time = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${time}s", t.stackTraceToString())
        // Transport errors also report "-1", using the fixed message when the throwable has none.
        normalRequest.mFailure("-1", t.message ?: "请求失败")
    }

}
