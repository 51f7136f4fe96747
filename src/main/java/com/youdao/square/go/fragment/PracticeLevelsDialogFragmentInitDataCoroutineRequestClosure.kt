package com.youdao.square.go.fragment

import com.youdao.square.go.model.PracticePhaseItemModel
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * Runs one NetworkRequest as a suspend block, reporting the outcome through mSuccess or mFailure,
 * never by throwing.
 */
class PracticeLevelsDialogFragmentInitDataCoroutineRequestClosure(
    private val coroutineRequest: NetworkRequest<Array<PracticePhaseItemModel>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val request = coroutineRequest
        // A timeout of -1 means the request runs without a time limit
        val response: Response<String>? = if (request.timeout != -1L) {
            // A null result from withTimeoutOrNull means the time limit ran out, which the else
            // branch below reports as a timeout.
            withTimeoutOrNull(
                request.timeout,
                PracticeLevelsDialogFragmentInitDataGetResponseClosure(request)
            )
        } else {
            // With no time limit the call is made directly, so response is non-null here unless a
            // service method returns null.
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (request.method) {
                NetworkRequest.Method.GET -> {
                    service.get(
                        request.url,
                        request.headers.filter { it.value != null },
                        request.params.filter { it.value != null })
                }

                NetworkRequest.Method.POST -> {
                    service.post(
                        request.url,
                        request.headers.filter { it.value != null },
                        request.params.filter { it.value != null }
                    )
                }

                NetworkRequest.Method.POST_JSON -> {
                    // A non-blank json string takes precedence, and params are then not sent; a
                    // blank one falls back to posting the params map.
                    if (request.json.isNotBlank()) {
                        service.postJson(
                            request.url,
                            request.headers.filter { it.value != null },
                            request.json
                        )
                    } else {
                        service.postJson(
                            request.url,
                            request.headers.filter { it.value != null },
                            request.params.filter { it.value != null }
                        )
                    }
                }
            }
        }

        if (response != null) {
            val s = response.body()
            // A successful status with an empty body still counts as a failure and gets the
            // generic "-1" error.
            if (s != null && response.isSuccessful) {
                ResultChecker.checkWithAny(
                    s,
                    request.judgeCode.first as String,
                    request.judgeCode.second,
                    request.resultKey,
                    resultHandler = PracticeLevelsDialogFragmentInitDataParsePhaseItemsClosure(request, s),
                    resultHandlerFail = request.mFailure
                )
            } else {
                val exception = Exception("请求失败")
                // Elapsed time in seconds since the request was created, e.g. 2500 ms gives 2.5s.
                val time = (System.currentTimeMillis() - request.createTime) / 1000f
                LogUtils.httpDebug(
                    request.url,
                    "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString()
                )
                request.mFailure.invoke("-1", "请求失败")
            }
        } else {
            // Only reached when withTimeoutOrNull gave up, so the caller always sees "-1" with the
            // timeout message.
            val exception = Exception("请求超时")
            val time = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(
                request.url,
                "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString()
            )
            request.mFailure.invoke("-1", "请求超时")
        }
    }
}
