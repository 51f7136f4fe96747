/*
 * Sends a NetworkRequest<AiBattleStatus> through BaseService and reports the outcome through
 * mSuccess or mFailure. When timeout is -1 the request is sent directly with the configured
 * method. Otherwise sendRequest runs inside withTimeoutOrNull, and a null result means the time
 * limit passed. Response handling matches AiBattleStatusCallback: ResultChecker checks the body
 * with judgeCode and resultKey, and YJson parses the extracted value. The timeout, non-success and
 * parse-failure paths here log the elapsed time and call mFailure with "-1".
 */
package com.youdao.square.chess.utils

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson

import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun NetworkRequest<AiBattleStatus>.performAiBattleStatusRequest() {
    // A timeout of -1 means no time limit, so this branch cannot produce null.
    val resultStr = if (timeout == -1L) {
        val baseService: BaseService =
            RetrofitManager.getInstance().getService(BaseService::class.java)
        when (method) {
            NetworkRequest.Method.GET -> {
                baseService.get(
                    url, headers.filterValues { it != null }, params.filterValues { it != null }
                )
            }
            NetworkRequest.Method.POST -> {
                baseService.post(
                    url, headers.filterValues { it != null }, params.filterValues { it != null }
                )
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank JSON string is sent as the body; a blank one falls back to sending
                // the filtered params.
                if (json.isNotBlank()) {
                    baseService.postJson(url, headers.filterValues { it != null }, json)
                } else {
                    baseService.postJson(
                        url, headers.filterValues { it != null }, params.filterValues { it != null }
                    )
                }
            }
        }
    } else {
        // withTimeoutOrNull cancels sendRequest after timeout milliseconds and yields null instead
        // of throwing.
        withTimeoutOrNull(timeout) { sendRequest() }
    }
    if (resultStr == null) {
        val exception = Exception("请求超时")
        LogUtils.httpDebug(
            url, "msg: ${exception.message}" + ", 耗费时间：" + "${
                System.currentTimeMillis().minus(createTime).div(1000f)
            }s", exception.stackTraceToString()
        )
        mFailure.invoke("-1", "请求超时")
        return
    }
    // The body is checked for null first, so the !! below cannot throw.
    if (resultStr.isSuccessful && resultStr.body() != null) {
        val result = resultStr.body()!!
        ResultChecker.checkWithAny(
            result, judgeCode.first, judgeCode.second, resultKey, {
                if (AiBattleStatus::class.java.name == String::class.java.name) {
                    mSuccess.invoke(it as AiBattleStatus)
                } else {
                    val obj = YJson.getObj(it, AiBattleStatus::class.java)
                    if (obj != null) {
                        mSuccess.invoke(obj)
                    } else {
                        LogUtils.httpDebug(url, result, it)
                        mFailure.invoke("-1", "json解析失败")
                    }
                }
            }, mFailure
        )
    } else {
        // With createTime 3 s ago, the log reads "3.0s".
        val exception = Exception("请求失败")
        LogUtils.httpDebug(
            url, "msg: ${exception.message}" + ", 耗费时间：" + "${
                System.currentTimeMillis().minus(createTime).div(1000f)
            }s", exception.stackTraceToString()
        )
        mFailure.invoke("-1", "请求失败")
    }
}

// Sends the request with the HTTP method configured on it, dropping null headers and params.
private suspend fun NetworkRequest<*>.sendRequest() = run {
    val baseService: BaseService =
        RetrofitManager.getInstance().getService(BaseService::class.java)
    when (method) {
        NetworkRequest.Method.GET -> {
            baseService.get(
                url, headers.filterValues { it != null }, params.filterValues { it != null }
            )
        }
        NetworkRequest.Method.POST -> {
            baseService.post(
                url, headers.filterValues { it != null }, params.filterValues { it != null }
            )
        }
        NetworkRequest.Method.POST_JSON -> {
            if (json.isNotBlank()) {
                baseService.postJson(url, headers.filterValues { it != null }, json)
            } else {
                baseService.postJson(
                    url, headers.filterValues { it != null }, params.filterValues { it != null }
                )
            }
        }
    }
}
