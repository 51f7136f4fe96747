/*
 * Suspending counterpart to the Retrofit callback: it sends a NetworkRequest through BaseService
 * and delivers the outcome to the request's callbacks. A timeout of -1 sends the call directly by
 * the chosen method; any other value wraps fetchResponse in withTimeoutOrNull. A null response
 * counts as a timeout, and an unsuccessful status or an empty body counts as a request failure.
 * Both cases are logged and reported with code "-1". Otherwise ResultChecker.checkWithAny checks
 * the body and passes it to the handler built by resultHandler.
 */
package com.youdao.square.go.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.go.activity.gomoku.resultHandler
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * 封装的基础请求方法
 */
internal suspend fun performCoroutineRequest(request: NetworkRequest<String>) {
    val result: Response<String>? = if (request.timeout == -1L) {
        val service: BaseService =
            RetrofitManager.getInstance().getService(BaseService::class.java)
        //请求方式 GET / POST / POST_JSON
        when (request.method) {
            NetworkRequest.Method.GET -> {
                // Null header and parameter values are dropped before the maps are passed to the
                // service.
                service.get(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )
            }

            NetworkRequest.Method.POST -> {
                service.post(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null })
            }

            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string is posted as the raw body; otherwise the params map is
                // posted instead.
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
                        request.params.filterValues { it != null })
                }
            }
        }
    } else {
        // Gives up after request.timeout milliseconds (for example, 5000 for five seconds) and
        // yields null instead of throwing.
        withTimeoutOrNull(request.timeout) {
            fetchResponse(request)
        }
    }
    if (result == null) {
        val throwable = Exception("请求超时")
        // Elapsed seconds since creation; for example, 1200 ms gives 1.2.
        val houseTime: Float = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: " + throwable.message + ", 耗费时间：" + houseTime + "s",
            throwable.stackTraceToString()
        )
        request.mFailure("-1", "请求超时")
        // Returning here keeps result non-null for the code below and reports only one failure.
        return
    }
    val body = result.body()
    // 接口没出现错误
    if (body != null && result.isSuccessful) {
        ResultChecker.checkWithAny(
            result = body,
            judgeKey = request.judgeCode.first,
            judgeValue = request.judgeCode.second,
            resultKey = request.resultKey,
            resultHandler = resultHandler(request, body),
            resultHandlerFail = request.mFailure
        )
    } else {
        val throwable = Exception("请求失败")
        val houseTime: Float = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: " + throwable.message + ", 耗费时间：" + houseTime + "s",
            throwable.stackTraceToString()
        )
        // 接口出现问题, 返回失败
        request.mFailure("-1", "请求失败")
    }
}
