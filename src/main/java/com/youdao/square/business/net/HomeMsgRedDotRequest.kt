/*
 * Sends the home message red-dot request described by a NetworkRequest and passes the result
 * either to its failure callback or to ResultChecker. With timeout -1 it calls BaseService
 * directly for the chosen method. Otherwise a closure runs under withTimeoutOrNull. Each failure
 * is logged with the seconds since createTime and reported with code "-1".
 */
package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.NewMsg
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

suspend fun NetworkRequest<NewMsg>.homeMsgRedDotRequest() {
    // -1 means no time limit; any other value is a limit in milliseconds for withTimeoutOrNull.
    val response = if (timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        // null-valued headers and params are dropped before sending
        when (method) {
            NetworkRequest.Method.GET -> {
                service.get(url, headers.filterValues { it != null }, params.filterValues { it != null })
            }
            NetworkRequest.Method.POST -> {
                service.post(url, headers.filterValues { it != null }, params.filterValues { it != null })
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string becomes the body; otherwise the filtered params are
                // posted instead.
                if (json.isNotBlank()) {
                    service.postJson(url, headers.filterValues { it != null }, json)
                } else {
                    service.postJson(url, headers.filterValues { it != null }, params.filterValues { it != null })
                }
            }
        }
    } else {
        withTimeoutOrNull(timeout) {
            BusinessHttpManagerUpdateHomeMsgRedDotGetResponseClosure(this@homeMsgRedDotRequest).invoke(this)
        }
    }
    // withTimeoutOrNull yields null once the limit passes, so this branch covers a timed-out call.
    if (response == null) {
        with(Exception("请求超时")) {
            // For example, 2500 ms elapsed is logged as 2.5s.
            LogUtils.httpDebug(
                url,
                "msg: ${message}, 耗费时间：${(System.currentTimeMillis() - createTime) / 1000.0f}s",
                stackTraceToString()
            )
        }
        mFailure("-1", "请求超时")
        return
    }
    val body = response.body()
    // A successful status with a null body still counts as a failure.
    if (body == null || !response.isSuccessful) {
        with(Exception("请求失败")) {
            LogUtils.httpDebug(
                url,
                "msg: ${message}, 耗费时间：${(System.currentTimeMillis() - createTime) / 1000.0f}s",
                stackTraceToString()
            )
        }
        mFailure("-1", "请求失败")
        return
    }
    // mFailure is passed along so that results ResultChecker rejects reach the same callback.
    ResultChecker.checkWithAny(
        body,
        judgeCode.first,
        judgeCode.second,
        resultKey,
        BusinessHttpManagerUpdateHomeMsgRedDotParseNewMsgClosure(this, body),
        mFailure
    )
}
