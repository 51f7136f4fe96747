package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BusinessHttpManagerChangeFollowResponseCallbackClosure(private val normalRequest: NetworkRequest<String>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        //网络请求
        val result = response.body()
        // A null body counts as failure even on HTTP success, and an error status counts as
        // failure even with a body; both report code "-1".
        if (result == null || !response.isSuccessful) {
            val throwable = Exception("请求失败")
            // Elapsed time in seconds since the request was created, e.g. 1500 ms gives 1.5.
            val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(
                normalRequest.url,
                "msg: ${throwable.message}, 耗费时间：${cost}s",
                throwable.stackTraceToString()
            )
            normalRequest.mFailure.invoke("-1", "请求失败")
        } else {
            // The success callback receives the full response text alongside the checked value.
            ResultChecker.checkWithAny(
                result,
                normalRequest.judgeCode.first,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                BusinessHttpManagerChangeFollowPassResultClosure(normalRequest, result),
                normalRequest.mFailure
            )
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${cost}s",
            t.stackTraceToString()
        )
        // Falls back to the fixed message when the throwable has none.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
