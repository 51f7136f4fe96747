/*
 * Coroutine version of the share-task call. It runs requestShareTask, under a timeout when one is
 * set, then routes the response the same way as ShareTaskCallback, with ShareTaskParseResult as
 * the parse step. A timeout, an empty body or a non-2xx response each ends in a log entry and
 * request.mFailure with code "-1".
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull

suspend fun sendShareTask(request: NetworkRequest<String>) {
        // A timeout of -1 means the request runs without a time limit
        val response = if (request.timeout == -1L) {
            requestShareTask(request)
        } else {
            // withTimeoutOrNull cancels the request and returns null once request.timeout
            // milliseconds pass; for example, 3000 sets a 3-second cap.
            withTimeoutOrNull(request.timeout) {
                requestShareTask(request)
            }
        }

        if (response == null) {
            val error = Exception("请求超时")
            val time = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(
                request.url, "msg: ${error.message}, 耗费时间：${time}s",
                error.stackTraceToString()
            )
            request.mFailure.invoke("-1", "请求超时")
            // Returning here stops the null response from reaching the body check below.
            return
        }

        val result = response.body()
        // isSuccessful means an HTTP status from 200 to 299, so a 500 or a null body takes the
        // failure branch.
        if (result != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                result,
                request.judgeCode.first,
                request.judgeCode.second,
                request.resultKey,
                ShareTaskParseResult(request, result),
                request.mFailure
            )
        } else {
            val error = Exception("请求失败")
            val time = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(
                request.url, "msg: ${error.message}, 耗费时间：${time}s",
                error.stackTraceToString()
            )
            request.mFailure.invoke("-1", "请求失败")
        }
}
