package com.youdao.square.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.task.DailyChallengeModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback of the clear request: a body with a 2xx status goes through ResultChecker to
 * the parse step; everything else ends in mFailure with code "-1".
 */
class DevModeActivitySetUpDataClearDailyChampionResponseCallbackClosure(
    private val request: NetworkRequest<DailyChallengeModel>
) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            val e = Exception("请求失败")
            val time = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${time}s", e.stackTraceToString())
            request.mFailure("-1", "请求失败")
            return
        }
        ResultChecker.checkWithAny(
            body,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            DevModeActivitySetUpDataClearDailyChampionParseResultClosure(request, body),
            request.mFailure
        )
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${time}s", t.stackTraceToString())
        request.mFailure("-1", t.message ?: "请求失败")
    }
}
