package com.youdao.square.business.fragment

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.task.DailyChallengeModel
import com.youdao.yjson.YJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 通过协程形式请求网络
 */
class DailyChallengeFragmentInitDataCoroutineRequestClosure(
    private val coroutineRequest: NetworkRequest<DailyChallengeModel>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs one NetworkRequest<DailyChallengeModel> on the caller's coroutine and always ends in exactly one of mSuccess
     * or mFailure, except that a timeout or failure inside ResultChecker is left to its own
     * callbacks.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A timeout of -1 means no limit, so the call runs directly. Any other value is a
        // millisecond bound for withTimeoutOrNull.
        val response = if (coroutineRequest.timeout == -1L) {
            RetrofitManager.getInstance().getService(BaseService::class.java).let { service ->
                when (coroutineRequest.method) {
                    NetworkRequest.Method.GET -> {
                        service.get(
                            coroutineRequest.url,
                            coroutineRequest.headers.filterValues { it != null } as Map<String, String>,
                            coroutineRequest.params.filterValues { it != null } as Map<String, String>
                        )
                    }

                    NetworkRequest.Method.POST_JSON -> {
                        // A non-blank json string is sent as the raw body. Otherwise the params
                        // map is posted, so an empty or blank json falls back to params.
                        if (coroutineRequest.json.isNotBlank()) {
                            service.postJson(
                                coroutineRequest.url,
                                coroutineRequest.headers.filterValues { it != null } as Map<String, String>,
                                coroutineRequest.json
                            )
                        } else {
                            service.postJson(
                                coroutineRequest.url,
                                coroutineRequest.headers.filterValues { it != null } as Map<String, String>,
                                coroutineRequest.params.filterValues { it != null } as Map<String, String>
                            )
                        }
                    }

                    NetworkRequest.Method.POST -> {
                        service.post(
                            coroutineRequest.url,
                            coroutineRequest.headers.filterValues { it != null } as Map<String, String>,
                            coroutineRequest.params.filterValues { it != null } as Map<String, String>
                        )
                    }
                }
            }
        } else {
            // On expiry this yields null instead of throwing, and that null is what the timeout
            // branch below detects.
            withTimeoutOrNull(coroutineRequest.timeout) {
                RetrofitManager.getInstance().getService(BaseService::class.java).let { service ->
                    when (coroutineRequest.method) {
                        NetworkRequest.Method.GET -> {
                            service.get(
                                coroutineRequest.url,
                                coroutineRequest.headers.filterValues { it != null } as Map<String, String>,
                                coroutineRequest.params.filterValues { it != null } as Map<String, String>
                            )
                        }

                        NetworkRequest.Method.POST_JSON -> {
                            if (coroutineRequest.json.isNotBlank()) {
                                service.postJson(
                                    coroutineRequest.url,
                                    coroutineRequest.headers.filterValues { it != null } as Map<String, String>,
                                    coroutineRequest.json
                                )
                            } else {
                                service.postJson(
                                    coroutineRequest.url,
                                    coroutineRequest.headers.filterValues { it != null } as Map<String, String>,
                                    coroutineRequest.params.filterValues { it != null } as Map<String, String>
                                )
                            }
                        }

                        NetworkRequest.Method.POST -> {
                            service.post(
                                coroutineRequest.url,
                                coroutineRequest.headers.filterValues { it != null } as Map<String, String>,
                                coroutineRequest.params.filterValues { it != null } as Map<String, String>
                            )
                        }
                    }
                }
            }
        }

        // Null here can only come from the timeout path, because the untimed branch always returns
        // a response.
        if (response == null) {
            val e = Exception("请求超时")
            // Elapsed seconds since the request was created, e.g. 2500 ms gives 2.5s.
            val time = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000f
            LogUtils.httpDebug(
                coroutineRequest.url,
                "msg: ${e.message}, 耗费时间：${time}s",
                e.stackTraceToString()
            )
            coroutineRequest.mFailure("-1", "请求超时")
            return
        }

        // A null body is treated as failure even when the HTTP status is successful, and falls
        // through to the run block below.
        response.body()?.let { body ->
            if (!response.isSuccessful) {
                val e = Exception("请求失败")
                val time = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000f
                LogUtils.httpDebug(
                    coroutineRequest.url,
                    "msg: ${e.message}, 耗费时间：${time}s",
                    e.stackTraceToString()
                )
                coroutineRequest.mFailure("-1", "请求失败")
                return
            }

            // The body is judged by the code field named in judgeCode and the payload is pulled
            // from resultKey; ResultChecker then invokes either the parse lambda or mFailure.
            ResultChecker.checkWithAny(
                body,
                coroutineRequest.judgeCode.first as String,
                coroutineRequest.judgeCode.second,
                coroutineRequest.resultKey,
                { str: String ->
                    if (DailyChallengeModel::class.java.name == String::class.java.name) {
                        coroutineRequest.mSuccess(str as DailyChallengeModel)
                    } else {
                        // A null parse result reports a JSON parse failure after logging both the
                        // full body and the extracted part.
                        YJson.getObj(str, DailyChallengeModel::class.java)?.let(coroutineRequest.mSuccess)
                            ?: run {
                                LogUtils.httpDebug(coroutineRequest.url, body, str)
                                coroutineRequest.mFailure("-1", "json解析失败")
                            }
                    }
                },
                coroutineRequest.mFailure
            )
        } ?: run {
            val e = Exception("请求失败")
            val time = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000f
            LogUtils.httpDebug(
                coroutineRequest.url,
                "msg: ${e.message}, 耗费时间：${time}s",
                e.stackTraceToString()
            )
            coroutineRequest.mFailure("-1", "请求失败")
        }
    }
}
