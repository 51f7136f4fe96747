/*
 * Performs the rank-award HTTP call inside a coroutine and routes the outcome to the request's
 * callbacks. A timeout of -1 sends the call straight through the Retrofit BaseService method that
 * matches the request method. Any other timeout runs the send closure under withTimeoutOrNull.
 * Timeouts and empty or unsuccessful responses are logged with the elapsed seconds and reported to
 * mFailure with code "-1". A usable body goes to ResultChecker together with a RankAwardParser.
 */
package com.youdao.square.business.fragment.rank

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.task.RankAward
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

internal suspend fun coroutineHttp(request: NetworkRequest<RankAward>) {
    val response: Response<String>?
    if (request.timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        response = when (request.method) {
            // Header and param entries with null values are filtered out before the !! conversion,
            // so the service always receives maps without nulls.
            NetworkRequest.Method.GET -> service.get(
                request.url,
                request.headers.filterValues { it != null }.mapValues { it.value!! },
                request.params.filterValues { it != null }.mapValues { it.value!! })

            NetworkRequest.Method.POST -> service.post(
                request.url,
                request.headers.filterValues { it != null }.mapValues { it.value!! },
                request.params.filterValues { it != null }.mapValues { it.value!! })

            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string is sent as the body; a blank one falls back to posting
                // params through postJson.
                if (request.json.isNotBlank()) {
                    service.postJson(
                        request.url,
                        request.headers.filterValues { it != null }.mapValues { it.value!! },
                        request.json
                    )
                } else {
                    service.postJson(
                        request.url,
                        request.headers.filterValues { it != null }.mapValues { it.value!! },
                        request.params.filterValues { it != null }.mapValues { it.value!! })
                }
            }
        }
    } else {
        val timeoutOrNull = withTimeoutOrNull(request.timeout) {
            LastWeekRankFragmentObserveDataSendRankAwardRequestClosure(request).invoke(this)
        }
        // A null here, which includes an expired limit, is reported as a timeout and ends the call
        // without reading a response.
        response = timeoutOrNull ?: run {
            val exception = Exception("请求超时")
            // This is the number of seconds since the request was created; for example, 2500 ms
            // gives 2.5.
            val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(
                request.url,
                "msg: ${exception.message}, 耗费时间：${costTime}s",
                exception.stackTraceToString()
            )
            request.mFailure.invoke(
                "-1",
                "请求超时"
            )
            return
        }
    }
    val body = response.body()
    // A missing body and a status outside 200–299 lead to the same failure report.
    if (body == null || !response.isSuccessful) {
        val exception = Exception("请求失败")
        val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${costTime}s",
            exception.stackTraceToString()
        )
        request.mFailure.invoke(
            "-1",
            "请求失败"
        )
        return
    }
    ResultChecker.checkWithAny(
        body,
        request.judgeCode.first,
        request.judgeCode.second,
        request.resultKey,
        RankAwardParser(request, body),
        request.mFailure
    )
}
