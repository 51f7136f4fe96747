/*
 * Fetches chess user data as a suspend call. sendChessUserRequest picks a BaseService call by
 * request method, and requestChessUserData optionally wraps that call in a timeout before routing
 * the string response. A successful body goes through ResultChecker.checkWithAny, whose result
 * string is parsed into ChessUserModel with YJson and passed to mSuccess. Timeouts, empty or
 * unsuccessful responses and parse failures are logged and reported through mFailure with code
 * "-1".
 */
package com.youdao.square.chess.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.chess.model.ChessUserModel
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * 请求棋手用户数据，结果通过请求的回调返回
 */
suspend fun requestChessUserData(
    coroutineRequest: NetworkRequest<ChessUserModel>
) {
    // A timeout of -1 means no time limit. Any other value is handed to withTimeoutOrNull as
    // milliseconds, so 5000 cancels the call after 5 s and yields null.
    val response = if (coroutineRequest.timeout == -1L) {
        sendChessUserRequest(coroutineRequest)
    } else {
        withTimeoutOrNull(coroutineRequest.timeout) {
            sendChessUserRequest(coroutineRequest)
        }
    }
    // Null here can only come from the timeout, because sendChessUserRequest returns a non-null
    // Response.
    if (response == null) {
        val e = Exception("请求超时")
        val costTime = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000f
        LogUtils.httpDebug(
            coroutineRequest.url,
            "msg: ${e.message}, 耗费时间：${costTime}s",
            e.stackTraceToString()
        )
        coroutineRequest.mFailure.invoke("-1", "请求超时")
        return
    }
    response.body()?.let { body ->
        if (response.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                coroutineRequest.judgeCode.first,
                coroutineRequest.judgeCode.second,
                coroutineRequest.resultKey,
                { resultStr ->
                    if (ChessUserModel::class.java.name == "java.lang.String") {
                        coroutineRequest.mSuccess.invoke(
                            resultStr as ChessUserModel
                        )
                    } else {
                        // If YJson cannot produce a model, the raw body and the extracted result
                        // string are logged, and the caller gets a json-parse failure instead of
                        // success.
                        YJson.getObj(
                            resultStr,
                            ChessUserModel::class.java
                        )?.let {
                            coroutineRequest.mSuccess.invoke(it)
                        } ?: kotlin.run {
                            LogUtils.httpDebug(coroutineRequest.url, body, resultStr)
                            coroutineRequest.mFailure.invoke(
                                "-1",
                                "json解析失败"
                            )
                        }
                    }
                }, coroutineRequest.mFailure
            )
            // Returning here keeps a handled response from also reaching the generic failure path
            // below.
            return
        }
    }
    // Reached when the body is null or the HTTP status is not successful.
    val e = Exception("请求失败")
    val costTime = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000f
    LogUtils.httpDebug(
        coroutineRequest.url,
        "msg: ${e.message}, 耗费时间：${costTime}s",
        e.stackTraceToString()
    )
    coroutineRequest.mFailure.invoke("-1", "请求失败")
}

/**
 * The service is fetched from RetrofitManager on every call rather than being held in a field.
 */
private suspend fun sendChessUserRequest(request: NetworkRequest<ChessUserModel>): Response<String> {
    val service =
        RetrofitManager.getInstance().getService(BaseService::class.java)
    return when (request.method) {
        NetworkRequest.Method.POST -> {
            // Entries with null header or parameter values are dropped before the maps are sent.
            service.post(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null }
            )
        }

        NetworkRequest.Method.GET -> {
            service.get(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null }
            )
        }

        NetworkRequest.Method.POST_JSON -> {
            // A non-blank json string is sent as the raw body. Otherwise the filtered params map
            // is passed to postJson instead.
            if (request.json.isNotBlank()) {
                service.postJson(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.json
                )
            } else {
                service.postJson(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )
            }
        }
    }
}
