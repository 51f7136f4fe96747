/*
 * Runs a bag-goods request as a suspend call by dispatching to the BaseService method that matches
 * the request method, with an optional time limit. Timeouts and unsuccessful or empty responses go
 * to mFailure with code "-1". A usable body goes to ResultChecker, whose extracted string
 * BagGoodsParseCallback parses into mSuccess.
 */
package com.youdao.square.mall.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.mall.model.BagGoodsModel
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * BagGoods-请求类
 */
class BagGoodsRequest(private val request: NetworkRequest<Array<BagGoodsModel>>) {

    suspend operator fun invoke() {
        // A timeout of -1 runs the call without a limit. Any other value wraps the same dispatch
        // in withTimeoutOrNull, which returns null once that many milliseconds pass.
        val response: Response<String>? = if (request.timeout == -1L) {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {
                // Headers and params whose values are null are dropped before the maps reach the
                // service.
                NetworkRequest.Method.GET -> service.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                NetworkRequest.Method.POST -> service.post(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                NetworkRequest.Method.POST_JSON -> {
                    // For POST_JSON, a non-blank json string is sent as the body; otherwise the
                    // filtered params map is posted instead.
                    if (request.json.isNotBlank()) {
                        service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
                    } else {
                        service.postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                    }
                }
            }
        } else {
            withTimeoutOrNull(request.timeout) {
                val service = RetrofitManager.getInstance().getService(BaseService::class.java)
                when (request.method) {
                    NetworkRequest.Method.GET -> service.get(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                    NetworkRequest.Method.POST -> service.post(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                    NetworkRequest.Method.POST_JSON -> {
                        if (request.json.isNotBlank()) {
                            service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
                        } else {
                            service.postJson(request.url, request.headers.filterValues { it != null }, request.params.filterValues { it != null })
                        }
                    }
                }
            }
        }
        //超时异常 response  = null
        if (response == null) {
            // withTimeoutOrNull yields null on timeout, and that case lands here. The exception is
            // created only so its stack trace can be logged.
            val exception = Exception("请求超时")
            val responseStr = "msg: ${exception.message}, 耗费时间：${((System.currentTimeMillis() - request.createTime) / 1000f)}s"
            LogUtils.httpDebug(request.url, responseStr, exception.stackTraceToString())
            request.mFailure.invoke("-1", "请求超时")
            return
        }

        // An HTTP error status and an empty body are both reported as the same generic request
        // failure.
        if (response.body() == null || !response.isSuccessful) {
            val exception = Exception("请求失败")
            val responseStr = "msg: ${exception.message}, 耗费时间：${((System.currentTimeMillis() - request.createTime) / 1000f)}s"
            LogUtils.httpDebug(request.url, responseStr, exception.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
            return
        }
        val result = response.body()!!
        // The first element of judgeCode is cast to String and passed with the second element and
        // resultKey. mFailure is passed through as the failure callback.
        ResultChecker.checkWithAny(
            result,
            request.judgeCode.first as String,
            request.judgeCode.second,
            request.resultKey,
            { parseResultString ->
                val callback = BagGoodsParseCallback(request, result)
                // The raw body is handed to the callback so it can be logged if parsing fails.
                callback.invoke(parseResultString)

            },
            request.mFailure
        )
    }


}
