/*
 * Retrofit callback for a share-task request with a string body. A successful response that has a
 * body goes to ResultChecker, with ShareTaskCallbackParseResult as the parse step. A missing body,
 * a non-2xx status or a transport error is logged with the elapsed time and reported through
 * request.mFailure with code "-1".
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareTaskCallback(private val request: NetworkRequest<String>) : Callback<String>{
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val result = response.body()
        if (result != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                result,
                request.judgeCode.first,
                request.judgeCode.second,
                request.resultKey,
                ShareTaskCallbackParseResult(request, result),
                request.mFailure
            )
        } else {
            val error = Exception("请求失败")
            // Elapsed time in seconds since the request was created; for example, a createTime
            // 2500 ms ago gives 2.5.
            val time = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(
                request.url, "msg: ${error.message}, 耗费时间：${time}s",
                error.stackTraceToString()
            )
            request.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url, "msg: ${t.message}, 耗费时间：${time}s",
            t.stackTraceToString()
        )
        // A throwable without a message falls back to the generic failure text.
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
