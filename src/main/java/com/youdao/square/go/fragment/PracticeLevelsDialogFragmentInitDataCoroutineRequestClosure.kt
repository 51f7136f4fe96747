/*
 * Runs one network request as a suspending block and turns its outcome into either parsing of the
 * reply or a call to the request's failure callback. When the timeout is anything other than -1,
 * the request goes through withTimeoutOrNull and a separate response closure. Otherwise the
 * BaseService call is picked by the request's method. A non-null, successful body is handed to
 * ResultChecker along with a parsing closure. A missing or unsuccessful reply logs the elapsed
 * time and reports code "-1".
 */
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
 * Implements a suspend function type taking a CoroutineScope, so an instance can be passed
 * wherever such a block is expected; the scope argument is not read.
 */
class PracticeLevelsDialogFragmentInitDataCoroutineRequestClosure(
    private val coroutineRequest: NetworkRequest<Array<PracticePhaseItemModel>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A timeout of -1 means the request runs without a time limit
        val response: Response<String>? = if (coroutineRequest.timeout != -1L) {
            // withTimeoutOrNull yields null once the timeout elapses, and the null check further
            // down reports that as a timeout rather than a failed reply.
            withTimeoutOrNull(
                coroutineRequest.timeout,
                PracticeLevelsDialogFragmentInitDataGetResponseClosure(coroutineRequest)
            )
        } else {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            // Headers and params with null values are dropped before every call, so only non-null
            // entries reach the service.
            when (coroutineRequest.method) {
                NetworkRequest.Method.GET -> {
                    service.get(
                        coroutineRequest.url,
                        coroutineRequest.headers.filter { it.value != null },
                        coroutineRequest.params.filter { it.value != null })
                }

                NetworkRequest.Method.POST -> {
                    service.post(
                        coroutineRequest.url,
                        coroutineRequest.headers.filter { it.value != null },
                        coroutineRequest.params.filter { it.value != null }
                    )
                }

                NetworkRequest.Method.POST_JSON -> {
                    // A non-blank JSON string takes precedence; otherwise the filtered params map
                    // is sent to postJson instead.
                    if (coroutineRequest.json.isNotBlank()) {
                        service.postJson(
                            coroutineRequest.url,
                            coroutineRequest.headers.filter { it.value != null },
                            coroutineRequest.json
                        )
                    } else {
                        service.postJson(
                            coroutineRequest.url,
                            coroutineRequest.headers.filter { it.value != null },
                            coroutineRequest.params.filter { it.value != null }
                        )
                    }
                }
            }
        }

        if (response != null) {
            val s = response.body()
            // Retrofit's isSuccessful covers status codes 200 to 299, and a 2xx reply with a null
            // body still lands in the failure branch.
            if (s != null && response.isSuccessful) {
                // judgeCode.first must hold a String or the cast throws; the parsing closure
                // receives both the request and the raw body.
                ResultChecker.checkWithAny(
                    s,
                    coroutineRequest.judgeCode.first as String,
                    coroutineRequest.judgeCode.second,
                    coroutineRequest.resultKey,
                    resultHandler = PracticeLevelsDialogFragmentInitDataParsePhaseItemsClosure(coroutineRequest, s),
                    resultHandlerFail = coroutineRequest.mFailure
                )
            } else {
                val exception = Exception("请求失败")
                // Elapsed seconds since the request was created; for example, 2500 ms gives 2.5.
                val time = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000f
                LogUtils.httpDebug(
                    coroutineRequest.url,
                    "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString()
                )
                // Every failure path reports code "-1" together with a short message.
                coroutineRequest.mFailure.invoke("-1", "请求失败")
            }
        } else {
            // Reached when response is null, which on the timed path means the timeout elapsed;
            // the log line and the callback both mark it as a timeout.
            val exception = Exception("请求超时")
            val time = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000f
            LogUtils.httpDebug(
                coroutineRequest.url,
                "msg: ${exception.message}, 耗费时间：${time}s", exception.stackTraceToString()
            )
            coroutineRequest.mFailure.invoke("-1", "请求超时")
        }
    }
}
