/*
 * Handles the asynchronous Retrofit callback for a home-ad request the same way
 * HttpRequestCoroutine handles its suspending result. A successful response with a body is passed
 * to ResultChecker and parsed by NormalRequestParseLambda. Every other outcome is logged with
 * elapsed seconds and reported through mFailure with code "-1".
 */
package com.youdao.square.business.net

import com.youdao.square.business.model.HomeAdModel
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class NormalRequestCallback(private val request: NetworkRequest<HomeAdModel>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            ResultChecker.checkWithAny(
                body, request.judgeCode.first, request.judgeCode.second,
                request.resultKey, NormalRequestParseLambda(request, body), request.mFailure
            )
        } else {
            val e = Exception("请求失败")
            LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s", e.stackTraceToString())
            request.mFailure("-1", "请求失败")
        }
    }

    /**
     * Network and conversion errors arrive here; the throwable's message is passed on, or a fixed
     * failure text when it has none.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s", t.stackTraceToString())
        request.mFailure("-1", t.message ?: "请求失败")
    }

}
