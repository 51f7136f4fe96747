/*
 * Handles the Retrofit reply for a class battle config request made with a callback. A successful
 * reply with a body goes to ResultChecker.checkWithAny, with a ClassBattleConfigResultHandler as
 * its success step. A failed reply, an empty body or a thrown network error is logged with the
 * elapsed seconds, and the request's failure callback then gets code "-1".
 */
package com.youdao.square.business.activity

import com.youdao.square.business.model.ClassBattleConfig
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ClassBattleConfigCallback(private val request: NetworkRequest<ClassBattleConfig>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        // Both conditions must hold, so a successful status with a null body still counts as a
        // failure.
        if (response.body() != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                response.body()!!,
                request.judgeCode.first as String,
                request.judgeCode.second,
                request.resultKey,
                ClassBattleConfigResultHandler(request, response.body()!!),
                request.mFailure
            )
        } else {
            val error = Exception("请求失败")
            // The elapsed time is in seconds, from createTime in milliseconds; for example, 2500
            // ms gives "2.5s".
            LogUtils.httpDebug(request.url, "msg: ${error.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000F}s", error.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000F}s", t.stackTraceToString())
        // A null throwable message falls back to the generic failure text.
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
