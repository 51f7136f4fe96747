package com.youdao.square.business.fragment

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.task.TimeLimitedTaskModel
import com.youdao.yjson.YJson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

import retrofit2.Response

/**
 * Runs one request for the time-limited task data as a suspend block; every outcome ends in
 * exactly one call to mSuccess or mFailure on the request.
 */
class TimeLimitedTaskFragmentInitDataCoroutineRequestClosure(
    private val request: NetworkRequest<TimeLimitedTaskModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // a timeout of -1 means the request is not time-limited
        val response = if (request.timeout == -1L) {
            initDataHttp2Call(request)
        } else {
            // withTimeoutOrNull yields null when the limit passes, which the failure branch below
            // reports as a timeout rather than a server error.
            withTimeoutOrNull(request.timeout) {
                initDataHttp2Call(request)
            }
        }
        // A non-null body alone is not enough; a non-2xx status with a body still goes to the
        // failure branch.
        if (response != null && response.body() != null && response.isSuccessful) {
            response.body()?.also { result ->
                ResultChecker.checkWithAny(
                    result,
                    request.judgeCode.first, request.judgeCode.second,
                    request.resultKey,
                    { str: String ->
                        if (TimeLimitedTaskModel::class.java.name == String::class.java.name) {
                            // This branch is taken only if the model type were String itself, so
                            // in practice the JSON path below always runs.
                            request.mSuccess.invoke(str as TimeLimitedTaskModel)
                        } else {
                            YJson.getObj(str, TimeLimitedTaskModel::class.java)?.also { obj ->
                                request.mSuccess.invoke(obj)
                            } ?: LogUtils.httpDebug(
                                request.url,
                                result,
                                str
                            ).run {
                                // A body that passes the code check but does not parse into the
                                // model is reported with code "-1", the same code used for network
                                // failures.
                                request.mFailure.invoke("-1", "json解析失败")
                            }
                        }
                    },
                    request.mFailure
                )
            }
        } else {
            // a null response means the timeout was reached
            val e = if (response != null) Exception("请求失败") else Exception("请求超时")
            // Elapsed seconds since the request was created, e.g. 2500 ms gives 2.5.
            val currency = (System.currentTimeMillis()-request.createTime)/1000f
            LogUtils.httpDebug(
                request.url,
                "msg: ${e.message}, 耗费时间：${currency}s",
                e.stackTraceToString()
            )
            request.mFailure.invoke(
                "-1",
                if (response != null) "请求失败" else "请求超时"
            )
        }
    }
}

/**
 * Header and param maps drop null values before the call; the later "?: \"\"" never fires because
 * nulls are already gone, so no key is ever sent with an empty value.
 */
private suspend fun initDataHttp2Call(request: NetworkRequest<TimeLimitedTaskModel>): Response<String> {
    return when (request.method) {
        NetworkRequest.Method.GET -> {
            RetrofitManager.getInstance().getService(BaseService::class.java)
                .get(request.url, request.headers.filterValues { it != null }.mapValuesTo(
                    mutableMapOf<String, String?>()) { it.value }
                    .mapValuesTo(mutableMapOf<String, String>()) { it.value ?: "" }, request.params.filterValues { it != null }.mapValuesTo(
                    mutableMapOf<String, String?>()) { it.value }
                    .mapValuesTo(mutableMapOf<String, String>()) { it.value ?: "" })
        }
        NetworkRequest.Method.POST -> {
            RetrofitManager.getInstance().getService(BaseService::class.java)
                .post(request.url, request.headers.filterValues { it != null }.mapValuesTo(
                    mutableMapOf<String, String?>()) { it.value }
                    .mapValuesTo(mutableMapOf<String, String>()) { it.value ?: "" }, request.params.filterValues { it != null }.mapValuesTo(
                    mutableMapOf<String, String?>()) { it.value }
                    .mapValuesTo(mutableMapOf<String, String>()) { it.value ?: "" })
        }
        NetworkRequest.Method.POST_JSON -> {
            // A non-blank json string is sent as the raw body and params are ignored; otherwise
            // params are posted through the same postJson endpoint.
            if (request.json.isNotBlank()) {
                RetrofitManager.getInstance().getService(BaseService::class.java)
                    .postJson(request.url, request.headers.filterValues { it != null }.mapValuesTo(
                        mutableMapOf<String, String?>()) { it.value }
                        .mapValuesTo(mutableMapOf<String, String>()) { it.value ?: "" }, request.json)
            } else {
                RetrofitManager.getInstance().getService(BaseService::class.java).postJson(
                    request.url,
                    request.headers.filterValues { it != null }.mapValuesTo(
                        mutableMapOf<String, String?>()
                    ) { it.value }
                        .mapValuesTo(mutableMapOf<String, String>()) { it.value ?: "" }, request.params.filterValues { it != null }.mapValuesTo(
                        mutableMapOf<String, String?>()) { it.value }
                        .mapValuesTo(mutableMapOf<String, String>()) { it.value ?: "" })
            }
        }
    }
}
