package com.youdao.square.business.fragment

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.task.CheckInItemModel
import com.youdao.yjson.YJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * 签到请求协程体
 */
class CheckInFragmentCheckInCoroutineRequestClosure(private val request: NetworkRequest<CheckInItemModel>) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // timeout 为 -1 时不限时
        val rsp = if (request.timeout == -1L) {
            val service: BaseService = RetrofitManager.getInstance()
                .getService(BaseService::class.java)
            when (request.method) {
                NetworkRequest.Method.GET -> service.get(
                    request.url,
                    request.headers.filter { it.value != null } as Map<String, String>,
                    request.params.filter { it.value != null } as Map<String, String>,
                ) as Response<String>
                NetworkRequest.Method.POST -> service.post(
                    request.url,
                    request.headers.filter { it.value != null } as Map<String, String>,
                    request.params.filter { it.value != null } as Map<String, String>,
                ) as Response<String>
                // A non-blank json string is sent as the body; otherwise the filtered params are
                // sent through the same postJson call.
                NetworkRequest.Method.POST_JSON -> if (request.json.isNotBlank())
                      service.postJson(request.url,
                          request.headers.filter { it.value != null } as Map<String, String>,
                          request.json) as Response<String>
                  else service.postJson(request.url,
                          request.headers.filter { it.value != null } as Map<String, String>,
                          request.params.filter { it.value != null } as Map<String, String>) as Response<String>
            }
        } else withTimeoutOrNull(request.timeout) Request@{
            val service: BaseService = RetrofitManager.getInstance()
                .getService(BaseService::class.java)
            return@Request when (request.method) {
                NetworkRequest.Method.GET -> service.get(
                    request.url,
                    request.headers.filter { it.value != null } as Map<String, String>,
                    request.params.filter { it.value != null } as Map<String, String>,
                ) as Response<String>
                NetworkRequest.Method.POST -> service.post(
                    request.url,
                    request.headers.filter { it.value != null } as Map<String, String>,
                    request.params.filter { it.value != null } as Map<String, String>,
                ) as Response<String>
                NetworkRequest.Method.POST_JSON -> if (request.json.isNotBlank())
                      service.postJson(request.url,
                          request.headers.filter { it.value != null } as Map<String, String>, request.json) as Response<String>
                  else service.postJson(request.url,
                          request.headers.filter { it.value != null } as Map<String, String>,
                          request.params.filter { it.value != null } as Map<String, String>) as Response<String>
            }
        }

        // 请求超时
        if (rsp == null) {
            val response = Exception("请求超时")
            val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url,
                "msg: ${response.message}, 耗费时间：${costTime}s",
                response.stackTraceToString())
            request.mFailure.invoke("-1", "请求超时")
            // Returns early so the timeout is reported once and never falls through to the body
            // check.
            return
        }

        val body = rsp.body()
        // A missing body and a non-2xx status are both treated as the same "-1" failure.
        if (body == null || !rsp.isSuccessful) {
            val response = Exception("请求失败")
            val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url,
                "msg: ${response.message}, 耗费时间：${costTime}s",
                response.stackTraceToString())

            request.mFailure.invoke("-1", "请求失败")
        } else {
            // judgeCode and resultKey are passed to ResultChecker, which decides between the
            // success lambda and mFailure for this body.
            ResultChecker.checkWithAny(body,
                request.judgeCode.first, request.judgeCode.second, request.resultKey, { data ->
                // 字符串
                if (CheckInItemModel::class.java.name == String::class.java.name) {
                    request.mSuccess.invoke(data as CheckInItemModel)
                } else {
                    // bean
                    val model = YJson.getObj(data, CheckInItemModel::class.java)
                    // A null parse result is logged with the raw body and data, then reported as a
                    // "-1" parse failure.
                    if (model != null) {
                        request.mSuccess.invoke(model as CheckInItemModel)
                    } else {
                        LogUtils.httpDebug(request.url, body, data)
                        request.mFailure.invoke("-1", "json解析失败")
                    }
                }
            },
                request.mFailure
            )
        }
    }
}
