/*
 * Receives the result of an asynchronous Retrofit call for the gomoku home data and routes it to
 * the request's callbacks. A non-null successful body is passed to ResultChecker.checkWithAny with
 * GomokuHomeInitDataCallbackParseLambda for parsing, while unsuccessful responses and transport
 * failures are logged with elapsed seconds and reported to mFailure with code -1.
 */
package com.youdao.square.go.activity.gomoku

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.go.model.GomokuHomeModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GomokuHomeInitDataResponseCallback(private val request : NetworkRequest<GomokuHomeModel>): Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val result = response.body()
        // Either an HTTP error status or a null body takes the failure branch.
        if (result != null && response.isSuccessful) {

            ResultChecker.checkWithAny(
                result, request.judgeCode.first, request.judgeCode.second,
                request.resultKey, GomokuHomeInitDataCallbackParseLambda(request, result), request.mFailure
            )

        } else {
            val exception = Exception("请求失败")
            val spent = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(
                request.url, "msg: ${exception.message}" + ", 耗费时间：" + spent + "s",
                exception.stackTraceToString()
            )
            request.mFailure("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val spent = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url, "msg: ${t.message}" + ", 耗费时间：" + spent + "s",
            t.stackTraceToString()
        )
        // Falls back to the generic failure message when the throwable carries no message.
        request.mFailure("-1", t.message ?: "请求失败")
    }
}
