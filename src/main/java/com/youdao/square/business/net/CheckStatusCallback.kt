/*
 * Bridges a Retrofit string callback to a NetworkRequest of FriendStatusChecker. A successful
 * response with a body goes to ResultChecker.checkWithAny, together with the request's judge code,
 * its result key and a CheckStatusParsedHandler. Any other outcome logs the elapsed time and
 * reports code "-1" through mFailure.
 */
package com.youdao.square.business.net

import com.youdao.square.business.model.friend.FriendStatusChecker
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 好友状态检查请求的回调
 */
class CheckStatusCallback(private val normalRequest: NetworkRequest<FriendStatusChecker>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        // A successful status with a null body is treated as a failure, the same as a non-2xx
        // response.
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                normalRequest.judgeCode.first as String,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                CheckStatusParsedHandler(normalRequest, body),
                normalRequest.mFailure
            )
        } else {
            val e = Exception("请求失败")
            // Elapsed seconds since the request was created, for example 2500 ms gives 2.5.
            val f = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
            LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${f}s", e.stackTraceToString())
            normalRequest.mFailure("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val f = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${f}s", t.stackTraceToString())
        // The throwable's message is passed on, falling back to the fixed text when it is null.
        normalRequest.mFailure("-1", t.message ?: "请求失败")
    }
}
