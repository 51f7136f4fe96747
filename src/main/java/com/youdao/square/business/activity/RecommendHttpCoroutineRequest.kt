/*
 * Sends a recommendation request from a coroutine, optionally under a time limit, and routes the
 * outcome to the request's callbacks. A null response is reported as a timeout, a successful body
 * with content goes through ResultChecker and the coroutine parse step, and anything else is a
 * failure.
 */
package com.youdao.square.business.activity

import com.youdao.square.business.model.friend.FriendRecommendModel
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun recommendHttp(coroutineRequest: NetworkRequest<FriendRecommendModel>) {
    // A timeout of -1 means the request is not time-limited
    val response = if (coroutineRequest.timeout == -1L) {
        requestRecommend(coroutineRequest)
    } else {
        // withTimeoutOrNull cancels the call and yields null after timeout milliseconds, and a
        // null returned by requestRecommend itself is also reported as a timeout.
        withTimeoutOrNull(coroutineRequest.timeout) {
            requestRecommend(coroutineRequest)
        }
    }
    if (response == null) {
        val e = Exception("请求超时")
        // Elapsed seconds are derived from createTime; a request created 2500 ms ago logs 2.5s.
        LogUtils.httpDebug(
            coroutineRequest.url,
            "msg: ${e.message}, 耗费时间：${(System.currentTimeMillis() - coroutineRequest.createTime) / 1000f}s",
            e.stackTraceToString()
        )
        coroutineRequest.mFailure.invoke("-1", "请求超时")
        return
    }
    val body = response.body()
    if (body != null && response.isSuccessful) {
        ResultChecker.checkWithAny(
            body,
            coroutineRequest.judgeCode.first,
            coroutineRequest.judgeCode.second,
            coroutineRequest.resultKey,
            RecommendCoroutineParseLambda(coroutineRequest, body),
            coroutineRequest.mFailure
        )
    } else {
        val e = Exception("请求失败")
        LogUtils.httpDebug(
            coroutineRequest.url,
            "msg: ${e.message}, 耗费时间：${(System.currentTimeMillis() - coroutineRequest.createTime) / 1000f}s",
            e.stackTraceToString()
        )
        coroutineRequest.mFailure.invoke("-1", "请求失败")
    }
}
