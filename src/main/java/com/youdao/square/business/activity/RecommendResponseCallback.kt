/*
 * Receives the Retrofit outcome of a non-coroutine recommendation request. A successful response
 * with a body is checked by ResultChecker against judgeCode and resultKey, then parsed by the
 * callback parse step; a null body, a non-success status or a transport error is logged with the
 * elapsed seconds and reported through mFailure.
 */
package com.youdao.square.business.activity

import com.youdao.square.business.model.friend.FriendRecommendModel
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecommendResponseCallback(private val normalRequest: NetworkRequest<FriendRecommendModel>)
    : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                normalRequest.judgeCode.first,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                RecommendCallbackParseLambda(normalRequest, body),
                normalRequest.mFailure
            )
        } else {
            // The exception exists only to give the log a message and stack trace; it is never
            // thrown.
            val e = Exception("请求失败")
            LogUtils.httpDebug(
                normalRequest.url,
                "msg: ${e.message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000f}s",
                e.stackTraceToString()
            )
            normalRequest.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000f}s",
            t.stackTraceToString()
        )
        // The throwable's message is passed on when present, else the generic failure text.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
