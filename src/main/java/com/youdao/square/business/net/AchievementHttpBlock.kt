/*
 * Runs one achievement-list request inside a coroutine and turns its outcome into a call of the
 * request's success or failure callback. The nested fetch picks a service call from the request's
 * method and passes the url, headers, params or JSON text. It can be bounded by the request
 * timeout. A successful response with a body goes through ResultChecker with the request's judge
 * code and result key, and YJson parses the result into an AchievementItemModel array. Timeouts,
 * HTTP failures and empty bodies are logged with the elapsed seconds and reported with code "-1".
 */
package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.AchievementItemModel
import com.youdao.yjson.YJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * 成就模块,自定义请求
 */
internal class AchievementHttpBlock(private val request: NetworkRequest<Array<AchievementItemModel>>): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each branch's service call is the return value of fetch, so fetch can be called with or
        // without the timeout wrapper.
        suspend fun fetch(): Response<String>? {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            return when (request.method) {
                NetworkRequest.Method.GET -> {
                    // Entries with null values are dropped from headers and params before they are
                    // passed on.
                    service.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                }
                NetworkRequest.Method.POST -> {
                    service.post(
                        request.url,
                            request.headers.filterValues { it != null },
                            request.params.filterValues { it != null })
                    }
                NetworkRequest.Method.POST_JSON -> {
                        // A null or blank JSON string falls back to sending params; otherwise the
                        // JSON text replaces params, and this check is what backs the !! below.
                        if (request.json.isNullOrBlank()) {
                            service.postJson(
                                request.url,
                                request.headers.filterValues { it != null },
                                request.params.filterValues { it != null })
                        } else {
                            service.postJson(
                                request.url, request.headers.filterValues { it != null }, request.json!!
                            )
                        }
                    }
            }
        }

        // -1 disables the timeout. Any other value goes to withTimeoutOrNull as milliseconds, so
        // 5000 gives up after five seconds and yields null.
        val response: Response<String>? = if (request.timeout == -1L) {
            fetch()
        } else {
            withTimeoutOrNull(request.timeout) {
                fetch()
            }
        }
        // Null means the timeout elapsed or fetch returned null. Exceptions thrown by the service
        // calls are not caught in this method.
        if (response == null) {
            val error = Exception("请求超时")
            val time = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: ${error.message}, 耗费时间：${time}s", error.stackTraceToString())
            request.mFailure.invoke("-1", "请求超时")
        } else {
            // A successful status and a non-null body are both required; anything else goes to the
            // 请求失败 branch.
            if (response.body() != null && response.isSuccessful) {
                response.body()?.let { body ->
                    ResultChecker.checkWithAny(body, request.judgeCode.first, request.judgeCode.second, request.resultKey,
                        { result ->
                            if (Array<AchievementItemModel>::class.java.name == "java.lang.String") {
                                request.mSuccess.invoke(result as Array<AchievementItemModel>)
                            } else {
                                // A parse failure gives null, which is logged with the raw body
                                // and the checked result, then reported as json解析失败.
                                val obj = YJson.getObj(result, Array<AchievementItemModel>::class.java)
                                if (obj != null) {
                                    request.mSuccess.invoke(obj)
                                } else {
                                    LogUtils.httpDebug(request.url, body, result)
                                    request.mFailure.invoke("-1", "json解析失败")
                                }
                            }
                        }, request.mFailure
                    )
                }
            } else {
                // The Exception is only built to put a stack trace in the log; it is never thrown.
                val error = Exception("请求失败")
                val time = (System.currentTimeMillis() - request.createTime) / 1000f
                LogUtils.httpDebug(request.url, "msg: ${error.message}, 耗费时间：${time}s", error.stackTraceToString())
                request.mFailure.invoke("-1", "请求失败")
            }
        }
    }

}
