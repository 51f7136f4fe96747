/*
 * Adapts a Retrofit string callback to a NetworkRequest<Boolean>. Transport errors, non-success
 * responses and empty bodies all log an HTTP debug line with the elapsed time and end in the
 * request's mFailure with code "-1". Other responses go to ResultChecker, which checks the
 * request's judge code and result key. The parse closure handles success, and mFailure handles the
 * rest.
 */
package com.youdao.square.fragment.setting

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SystemSettingsFragmentInitInvitationStatusResponseCallbackClosure(
    private val normalRequest: NetworkRequest<Boolean>
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val responseString = response.body()
        // Both a null body and a non-success status count as failure, so the parse step only ever
        // gets a non-null string.
        if (responseString == null || !response.isSuccessful) {
            val e = Exception("请求失败")
            normalRequest.run {
                // createTime and the current time are in milliseconds, so dividing by 1000f gives
                // seconds; for example, 2500 ms elapsed logs as 2.5s.
                val spendTime = (System.currentTimeMillis() - createTime) / 1000f
                LogUtils.httpDebug(url, "msg: ${e.message}, 耗费时间：${spendTime}s", e.stackTraceToString())
                mFailure("-1", "请求失败")
            }
            return
        }

        normalRequest.run {
            ResultChecker.checkWithAny(
                responseString,
                judgeCode.first,
                judgeCode.second,
                resultKey,
                SystemSettingsFragmentInitInvitationStatusParseBooleanClosure(normalRequest, responseString),
                mFailure
            )
        }
    }

    /**
     * Uses the throwable's message as the failure text and falls back to "请求失败" when it is null.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        normalRequest.run {
            val spendTime = (System.currentTimeMillis() - createTime) / 1000f
            LogUtils.httpDebug(url, "msg: ${t.message}, 耗费时间：${spendTime}s", t.stackTraceToString())
            mFailure("-1", t.message ?: "请求失败")
        }
    }
}
