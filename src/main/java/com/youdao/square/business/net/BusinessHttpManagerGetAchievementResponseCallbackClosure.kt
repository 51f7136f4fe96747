package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.model.AchievementItemModel
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for the achievement request; every outcome ends in exactly one call to
 * mFailure or, through ResultChecker, the success closure.
 */
class BusinessHttpManagerGetAchievementResponseCallbackClosure(
    private val normalRequest: NetworkRequest<Array<AchievementItemModel>>
) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val result = response.body()
        // A 2xx response with no body counts as a failure, as does any non-2xx status.
        if (result == null || !response.isSuccessful) {
            val exception = Exception("请求失败")
            // Elapsed seconds since the request was created, e.g. 1500 ms gives 1.5.
            val cost: Float = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(normalRequest.url, "msg: ${exception.message}, 耗费时间：${cost}s", exception.stackTraceToString())
            normalRequest.mFailure.invoke("-1", "请求失败")
            return
        }
        ResultChecker.checkWithAny(
            result,
            normalRequest.judgeCode.first, normalRequest.judgeCode.second,
            normalRequest.resultKey, BusinessHttpManagerGetAchievementParseAchievementsClosure(normalRequest, result), normalRequest.mFailure
        )
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val cost: Float = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${cost}s", t.stackTraceToString())
        // Network errors always report code "-1"; a null message falls back to the fixed text.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
