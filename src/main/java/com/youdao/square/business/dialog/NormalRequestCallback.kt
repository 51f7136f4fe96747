/*
 * Handles the asynchronous Retrofit result of a request for AchievementDetailLevelModel, with the
 * same body checks as coroutineRequest but no timeout path. A successful response goes to
 * ResultChecker.checkWithAny and YJson. Transport errors and unsuccessful responses end in
 * request.mFailure with code "-1".
 */
package com.youdao.square.business.dialog

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.AchievementDetailLevelModel
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NormalRequestCallback(private val request: NetworkRequest<AchievementDetailLevelModel>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(body, request.judgeCode.first, request.judgeCode.second, request.resultKey, { str ->
                val resultVo = if (AchievementDetailLevelModel::class.java.name == String::class.java.name) {
                    str as AchievementDetailLevelModel
                } else {
                    YJson.getObj(str, AchievementDetailLevelModel::class.java)
                }

                if (resultVo != null) {
                    request.mSuccess.invoke(resultVo)
                } else {
                    LogUtils.httpDebug(request.url, body, str)
                    request.mFailure("-1", "json解析失败")
                }
            }, request.mFailure)
        } else {
            // Reached for an empty body or a non-2xx status; the elapsed seconds are logged before
            // failure is reported.
            val e = Exception("请求失败")
            val time = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间："+time+"s", e.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间："+time+"s", t.stackTraceToString())
        // Passes the throwable's message, or 请求失败 when it has none.
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
