/*
 * Runs an invitation request inside a coroutine, limited by the request's timeout in milliseconds
 * unless that timeout is -1. The outcome is then sorted into a timeout, an HTTP failure, or a body
 * checked by ResultChecker with InvitationRequestSuccessParser.
 */
package com.youdao.square.business.handler

import com.youdao.square.business.model.friend.InvitationInfo
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun invitationRequestCoroutine(coroutineRequest: NetworkRequest<InvitationInfo>) {
    // A timeout of -1 means the request runs without a time limit
    val result = if (coroutineRequest.timeout == -1L){
        invitationRequestTimedCall(coroutineRequest)
    }else{
        withTimeoutOrNull(coroutineRequest.timeout) { invitationRequestTimedCall(coroutineRequest) }
    }
    // withTimeoutOrNull returns null when time runs out, and the timed call's own return type is
    // nullable, so any null result is reported as a timeout.
    if (null == result){
        val thr = Exception("请求超时")
        // Elapsed seconds are counted from the request's creation time: a request created 2500 ms
        // ago logs 2.5s.
        LogUtils.httpDebug(coroutineRequest.url, "msg: ${thr.message}, 耗费时间：${(System.currentTimeMillis() - coroutineRequest.createTime) / 1000f}s", thr.stackTraceToString())
        coroutineRequest.mFailure.invoke("-1", "请求超时")
    }else{
        if (!result.isSuccessful || result.body() == null){
            val thr = Exception("请求失败")
            LogUtils.httpDebug(coroutineRequest.url, "msg: ${thr.message}, 耗费时间：${(System.currentTimeMillis() - coroutineRequest.createTime) / 1000f}s", thr.stackTraceToString())
            coroutineRequest.mFailure.invoke("-1", "请求失败")
        }else{
            ResultChecker.checkWithAny(
                result.body().toString(),
                coroutineRequest.judgeCode.first,
                coroutineRequest.judgeCode.second,
                coroutineRequest.resultKey,
                InvitationRequestSuccessParser(coroutineRequest, result.body().toString()),
                coroutineRequest.mFailure
            )
        }
    }
}
