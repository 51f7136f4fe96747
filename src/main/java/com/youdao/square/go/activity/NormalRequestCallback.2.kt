package com.youdao.square.go.activity

import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for queued requests; applies the same body checks as requestWithTimeout,
 * without a timeout.
 */
class NormalRequestCallback(private val normalRequest: NetworkRequest) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        val r = normalRequest
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                r.judgeCode.first,
                r.judgeCode.second,
                r.resultKey, CallbackResultParser(r, body),
                r.mFailure
            )
        } else {
            r._handleException(Exception("请求失败"))
        }
    }

    /**
     * Transport errors pass the throwable's message to mFailure.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        normalRequest._handleException(t)
    }
}
