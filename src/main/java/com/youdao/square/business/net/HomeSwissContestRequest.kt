/*
 * Performs the home Swiss-contest request through Retrofit and sends every outcome back through
 * the NetworkRequest's callbacks. homeSwissContestRequest runs fetchHomeSwissContest, with a time
 * limit unless timeout is -1. A null response then counts as a timeout, and a null body or a
 * non-2xx status counts as a failure. Any other response body goes to ResultChecker, with
 * HomeSwissContestParser as the success handler.
 */
package com.youdao.square.business.net

import com.youdao.square.business.model.ContestInfoModel
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * 首页瑞士轮比赛信息请求
 * */
suspend fun homeSwissContestRequest(request: NetworkRequest<ContestInfoModel>) {
    // A timeout of -1 means no limit; any other value is in milliseconds for withTimeoutOrNull,
    // which returns null when the time runs out.
    val response = when (request.timeout) {
        -1L -> fetchHomeSwissContest(request)
        else -> withTimeoutOrNull(request.timeout) {
            fetchHomeSwissContest(request)
        }
    }
    when (response) {
        null -> {
            val exception = Exception("请求超时")
            val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url,
                "msg: ${exception.message}, 耗费时间：${costTime}s",
                exception.stackTraceToString())
            request.mFailure("-1", "请求超时")
        }
        else -> {
            val body = response.body()
            when {
                // isSuccessful means an HTTP status of 200 to 299; a null body is treated as a
                // failure even when the status is 2xx.
                body == null || !response.isSuccessful -> {
                    val exception = Exception("请求失败")
                    val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
                    LogUtils.httpDebug(request.url,
                        "msg: ${exception.message}, 耗费时间：${costTime}s",
                        exception.stackTraceToString())
                    request.mFailure("-1", "请求失败")
                }
                else -> {
                    // The parser also receives the full body, so a failed parse can log it.
                    ResultChecker.checkWithAny(body,
                        request.judgeCode.first,
                        request.judgeCode.second,
                        request.resultKey,
                        HomeSwissContestParser(request = request, result = body),
                        request.mFailure)
                }
            }
        }
    }
}

/**
 * Chooses the BaseService call by request.method and drops null header and param values before
 * sending.
 */
private suspend fun fetchHomeSwissContest(request: NetworkRequest<ContestInfoModel>): Response<String> {
    val baseService = RetrofitManager.getInstance().getService(BaseService::class.java)
    return when (request.method) {
        NetworkRequest.Method.GET -> baseService.get(request.url,
            request.headers.filterValues { it != null },
            request.params.filterValues { it != null })
        NetworkRequest.Method.POST -> baseService.post(request.url,
            request.headers.filterValues { it != null },
            request.params.filterValues { it != null })
        // POST_JSON sends the raw json string when it is not blank; otherwise it sends the
        // filtered params map.
        NetworkRequest.Method.POST_JSON -> when {
            request.json.isNotBlank() -> baseService.postJson(request.url,
                request.headers.filterValues { it != null },
                request.json)
            else -> baseService.postJson(request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null })
        }
    }
}
