/*
 * Sends a daily-task request from a coroutine by picking the BaseService call that matches the
 * request method. Null-valued headers and params are dropped before each call. A timeout of -1
 * runs the call without a limit. Any other value wraps the call in withTimeoutOrNull, so an
 * expired limit yields a null response that is reported as a timeout. A non-null response then
 * follows the same rules as the callback path: a 2xx status with a body goes to ResultChecker with
 * a parse closure, and anything else calls mFailure with code "-1".
 */
package com.youdao.square.business.fragment

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.task.ItemDailyTaskModel
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * 协程发起请求
 * @param request
 */
suspend fun requestCoroutine(request: NetworkRequest<Array<ItemDailyTaskModel>>){
    // Assigned exactly once in each branch below; null means the timed call ran past its limit.
    val response: Response<String>?
    if (request.timeout == -1L) {
        val bodyResponse = when (request.method) {
            NetworkRequest.Method.GET -> {
                // filterValues keeps only entries whose value is non-null, so map parameters never
                // carry nulls; the same filtering is repeated for every call.
                RetrofitManager.getInstance().getService(BaseService::class.java).get(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )
            }
            NetworkRequest.Method.POST -> {
                RetrofitManager.getInstance().getService(BaseService::class.java).post(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )
            }
            NetworkRequest.Method.POST_JSON -> {
                request.let {
                    // A non-blank json string wins over params; an empty or whitespace-only string
                    // falls back to sending the params map as the JSON body.
                    if (it.json.isNotBlank()) {
                        RetrofitManager.getInstance().getService(BaseService::class.java).postJson(
                            it.url,
                            it.headers.filterValues { value -> value != null },
                            it.json
                        )
                    } else {
                        RetrofitManager.getInstance().getService(BaseService::class.java).postJson(
                            it.url,
                            it.headers.filterValues { value -> value != null },
                            it.params.filterValues { value -> value != null }
                        )
                    }
                }
            }
        }
        response = bodyResponse
    } else {
        //协程请求可以设置固定超时时间
        response = withTimeoutOrNull(request.timeout) {
            RetrofitManager.getInstance().getService(BaseService::class.java).let {
                when (request.method) {
                    NetworkRequest.Method.GET -> {
                        it.get(
                            request.url,
                            request.headers.filterValues { value -> value != null },
                            request.params.filterValues { value -> value != null }
                        )
                    }
                    NetworkRequest.Method.POST -> {
                        it.post(
                            request.url,
                            request.headers.filterValues { value -> value != null },
                            request.params.filterValues { value -> value != null }
                        )
                    }
                    NetworkRequest.Method.POST_JSON -> {
                        if (request.json.isNotBlank()) {
                            it.postJson(
                                request.url,
                                request.headers.filterValues { value -> value != null },
                                request.json
                            )
                        } else {
                            it.postJson(
                                request.url,
                                request.headers.filterValues { value -> value != null },
                                request.params.filterValues { value -> value != null }
                            )
                        }
                    }
                }
            }
        }
    }

    // Only the timed branch can produce null here, so this case is logged and reported as a
    // timeout rather than a request failure.
    if (response == null) {
        //超时
        val e = Exception("请求超时")
        LogUtils.httpDebug(
            request.url,
            "msg: ${e.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000.0F}s",
            e.stackTraceToString()
        )
        request.mFailure("-1", "请求超时")
    } else {
        // Status and body are both checked; a 2xx response with a null body is still treated as a
        // failure.
        if (response.body() != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                response.body()!!,
                request.judgeCode.first,
                request.judgeCode.second,
                request.resultKey,
                DailyTaskFragmentInitDataParseResultClosure(request, response.body()!!),
                request.mFailure
            )
        } else {
            // Covers non-2xx statuses and null bodies; the elapsed time since createTime is logged
            // in seconds before mFailure is called.
            val e = Exception("请求失败")
            LogUtils.httpDebug(
                request.url,
                "msg: ${e.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000.0F}s",
                e.stackTraceToString()
            )
            request.mFailure("-1", "请求失败")
        }
    }
}
