package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.model.task.DailyChallengeModel
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that sends every failure path to normalRequest.mFailure with code "-1" and
 * hands a successful body to ResultChecker.
 */
class DailyChallengeActivityInitDataResponseCallbackClosure(
    private val normalRequest: NetworkRequest<DailyChallengeModel>
) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        // A 2xx response with no body is treated the same as an HTTP error, so success handling
        // never sees a null body.
        if (body == null || !response.isSuccessful) {
            val e = Exception("请求失败")
            // elapsed time since the request was created, in seconds
            val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
            LogUtils.httpDebug(
                normalRequest.url,
                "msg: ${e.message}, 耗费时间：${cost}s",
                e.stackTraceToString()
            )
            normalRequest.mFailure.invoke("-1", "请求失败")
            return
        }
        // The judge key and expected value come from judgeCode as a pair, and success is only
        // reached when they match in the JSON.
        ResultChecker.checkWithAny(
            body,
            normalRequest.judgeCode.first,
            normalRequest.judgeCode.second,
            normalRequest.resultKey,
            DailyChallengeActivityInitDataCallbackParseResultClosure(normalRequest, body),
            normalRequest.mFailure
        )
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${cost}s",
            t.stackTraceToString()
        )
        // Falls back to the generic message when the throwable carries none, so the failure
        // callback always gets a non-null string.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
