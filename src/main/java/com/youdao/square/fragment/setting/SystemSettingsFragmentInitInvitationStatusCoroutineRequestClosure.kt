/*
 * Runs one NetworkRequest<Boolean> as a suspend function: it picks the BaseService call from the
 * request's method, sends the URL, non-null headers and params or a JSON body, and awaits a
 * Response<String>. A timeout, an error status or a missing body is logged with the elapsed
 * seconds and reported through mFailure with code "-1". A successful body goes to
 * ResultChecker.checkWithAny, whose success lambda parses the extracted string into a Boolean with
 * YJson and calls mSuccess.
 */
package com.youdao.square.fragment.setting

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

class SystemSettingsFragmentInitInvitationStatusCoroutineRequestClosure(
    private val request: NetworkRequest<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The call is wrapped in a lambda so it can run either unbounded or inside
        // withTimeoutOrNull below.
        val call: suspend () -> Response<String> = {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {
                // Null-valued headers and params are dropped before sending.
                NetworkRequest.Method.GET -> service.get(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null },
                )
                NetworkRequest.Method.POST -> service.post(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null },
                )
                NetworkRequest.Method.POST_JSON -> {
                    // A non-blank JSON string is sent as the body; a blank one falls back to
                    // posting the params map.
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
                            request.params.filterValues { it != null },
                        )
                    }
                }
            }
        }

        //请求超时
        val timeout = request.timeout
        // A timeout of -1 means no limit; otherwise withTimeoutOrNull yields null once that many
        // milliseconds pass, and 0 or another negative value yields null at once.
        val response: Response<String>? = if (timeout == -1L) {
            call()
        } else withTimeoutOrNull(timeout) {
            call()
        }

        if (response == null) {
            val exception = Exception("请求超时")
            // Elapsed seconds since creation, e.g. 2500 ms gives 2.5.
            val time = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(
                request.url,
                "msg: ${exception.message}, 耗费时间：${time}s",
                exception.stackTraceToString()
            )
            request.mFailure.invoke("-1", "请求超时")
            return //不会往下走了
        }

        //处理返回结果
        val result: String? = response.body()
        // Both a body and a 2xx status are needed; an error status with a body still fails.
        if (result != null && response.isSuccessful) {
            // judgeCode.first must hold a String, since it is cast here.
            ResultChecker.checkWithAny(
                result,
                request.judgeCode.first as String,
                request.judgeCode.second,
                request.resultKey,
                { str: String ->
                    if (Boolean::class.javaObjectType.name == "java.lang.String") {
                        //如果期望返回的是字符串
                        val r = str as Boolean
                        request.mSuccess.invoke(r)
                    } else {
                        // A null from YJson marks a parse failure, which is logged with the raw
                        // body.
                        val bean = YJson.getObj(str, Boolean::class.javaObjectType)
                        if (bean != null) {
                            request.mSuccess.invoke(bean)
                        } else {
                            LogUtils.httpDebug(request.url, result, str)
                            request.mFailure.invoke("-1", "json解析失败")
                        }
                    }
                },
                request.mFailure
            )
        } else {
            val exception = Exception("请求失败")
            val time = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(
                request.url,
                "msg: ${exception.message}, 耗费时间：${time}s",
                exception.stackTraceToString()
            )
            request.mFailure.invoke("-1", "请求失败")
        }
    }
}
