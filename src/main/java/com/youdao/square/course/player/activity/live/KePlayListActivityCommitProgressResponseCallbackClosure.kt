/*
 * Retrofit callback for the progress-commit request. An HTTP error status, a missing body or a
 * transport error is logged with the elapsed time and reported to request.mFailure with code "-1".
 * A good body goes to ResultChecker.checkWithAny, which gets the parse closure as its success
 * handler.
 */
package com.youdao.square.course.player.activity.live

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 提交播放进度网络回调
 */
class KePlayListActivityCommitProgressResponseCallbackClosure(
    private val request: NetworkRequest<Any>
) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val result = response.body()
        if (result == null || !response.isSuccessful) {
            val e = Exception("请求失败")
            // Seconds since the request was created; for example, a request created 2500 ms ago
            // logs 2.5s.
            val usedSeconds = (System.currentTimeMillis() - request.createTime).toFloat() / 1000f
            LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${usedSeconds}s", e.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
            return
        }
        // The request's judgeCode pair and resultKey are passed on, along with mFailure for a
        // failed check.
        ResultChecker.checkWithAny(
            result,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            KePlayListActivityCommitProgressParseResultClosure(request, result),
            request.mFailure
        )
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val usedSeconds = (System.currentTimeMillis() - request.createTime).toFloat() / 1000f
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${usedSeconds}s", t.stackTraceToString())
        // The throwable's message is shown when it has one, otherwise the generic failure text.
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
