package com.youdao.square.business.fragment

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * Sends one NetworkRequest<String> and reports the outcome through the request's mSuccess or mFailure
 * callbacks, exactly once per invocation.
 */
class HomePageFragmentSetListenersGiveUserLikeCoroutineRequestClosure(
    private val request: NetworkRequest<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A timeout of -1 means the request runs without a time limit
        val response: Response<String>? = if (request.timeout == -1L) {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            // Entries with null values are dropped from headers and params before sending.
            when (request.method) {
                NetworkRequest.Method.GET -> service.get(
                    request.url,
                    request.headers.filter { it.value != null },
                    request.params.filter { entry -> entry.value != null }
                )
                NetworkRequest.Method.POST -> service.post(
                    request.url,
                    request.headers.filter { it.value != null },
                    request.params.filter { entry -> entry.value != null }
                )
                NetworkRequest.Method.POST_JSON -> {
                    // A non-blank JSON string takes precedence; otherwise the params map is sent
                    // as the JSON body.
                    if (request.json.isNotBlank()) {
                        service.postJson(request.url, request.headers.filter { it.value != null }, request.json)
                    } else {
                        service.postJson(
                            request.url,
                            request.headers.filter { it.value != null },
                            request.params.filter { entry -> entry.value != null }
                        )
                    }
                }
            }
        } else {
            // A positive timeout wraps the call so that running past it yields null instead of a
            // response, which is reported below as a timeout.
            withTimeoutOrNull(request.timeout, HomePageFragmentSetListenersGiveUserLikeGetResponseClosure(request))
        }
        // A null response here can only come from the timed branch, so it is reported as a timeout
        // with code "-1".
        if (response == null) {
            val e = Exception("请求超时")
            // Elapsed seconds since the request was created, e.g. 2500 ms gives 2.5.
            val msg = (System.currentTimeMillis() - request.createTime) / 1000.0F
            LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${msg}s", e.stackTraceToString())
            request.mFailure.invoke("-1", "请求超时")
            return
        }

        val body = response.body()
        // A 2xx status with an empty body still counts as a failure.
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                request.judgeCode.first as String,
                request.judgeCode.second,
                request.resultKey,
                HomePageFragmentSetListenersGiveUserLikeParseResultClosure(request, body),
                request.mFailure
            )
        } else {
            val e = Exception("请求失败")
            val msg = (System.currentTimeMillis() - request.createTime) / 1000.0F
            LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${msg}s", e.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        }
    }
}
