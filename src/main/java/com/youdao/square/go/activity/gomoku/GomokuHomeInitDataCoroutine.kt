/*
 * Runs the gomoku home data request as a suspending call, optionally under the request's timeout,
 * and routes the outcome to the request's callbacks. A non-null successful body goes to
 * ResultChecker.checkWithAny with GomokuHomeInitDataCoroutineParseLambda for parsing, while a
 * timeout or failed response is logged with elapsed seconds and reported to mFailure with code -1.
 */
package com.youdao.square.go.activity.gomoku

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.go.model.GomokuHomeModel
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun gomokuHomeInitDataCoroutine(request: NetworkRequest<GomokuHomeModel>) {
    // A timeout of -1 runs the call with no time limit.
    val response = if (request.timeout == -1L) {
        gomokuHomeInitDataServiceCall(request)
    } else {
        withTimeoutOrNull(request.timeout) {
            gomokuHomeInitDataServiceCall(request)
        }
    }

    if (response == null) {
        val exception = Exception("请求超时")
        // Seconds since the request was created, so 2500 ms gives 2.5.
        val spent = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url, "msg: ${exception.message}" + ", 耗费时间：" + spent + "s",
            exception.stackTraceToString()
        )
        (request.mFailure)("-1", "请求超时")
        return
    }

    val result = response.body()
    if (result != null && response.isSuccessful) {

        ResultChecker.checkWithAny(
            result, request.judgeCode.first, request.judgeCode.second,
            request.resultKey, GomokuHomeInitDataCoroutineParseLambda(request, result), request.mFailure
        )

    } else {
        val exception = Exception("请求失败")
        val spent = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url, "msg: ${exception.message}" + ", 耗费时间：" + spent + "s",
            exception.stackTraceToString()
        )
        (request.mFailure)("-1", "请求失败")
    }
}
