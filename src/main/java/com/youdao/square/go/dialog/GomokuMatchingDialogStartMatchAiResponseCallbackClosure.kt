/*
 * Handles the Retrofit reply to a gomoku AI match request. A reply with a body goes to
 * ResultChecker, with a GomokuMatchAiResultHandler built from the request and that body. A
 * transport error or an unusable reply is logged with the elapsed seconds and reported through
 * request.mFailure with code "-1".
 */
package com.youdao.square.go.dialog

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.go.model.GomokuMatchModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GomokuMatchingDialogStartMatchAiResponseCallbackClosure(private val request: NetworkRequest<GomokuMatchModel>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        // Both checks are required: a non-2xx reply, or a successful one without a body, falls to
        // the failure branch.
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(body, request.judgeCode.first as String, request.judgeCode.second, request.resultKey, GomokuMatchAiResultHandler(request, body), request.mFailure)
        } else {
            val t = Exception("请求失败")
            // Milliseconds since request.createTime become seconds, e.g. 2500 ms logs as 2.5s.
            val timeConsuming = (System.currentTimeMillis() - request.createTime) / 1000.0f
            LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${timeConsuming}s", t.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val timeConsuming = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${timeConsuming}s", t.stackTraceToString())
        // The throwable's message is passed on, or the fixed text when it is null.
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
