/*
 * Runs a NetworkRequest<String> as a suspending call and reports the outcome through its mSuccess
 * and mFailure callbacks. The request's method selects the BaseService endpoint, and headers and
 * params lose their null-valued entries first. When timeout is not -1, the call runs inside
 * withTimeoutOrNull, and exceeding the limit is reported as a timeout failure. Otherwise it waits
 * with no limit. A received response then passes the same body and ResultChecker checks as
 * CheckMultiDeviceStatusCallback.
 */
package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

suspend fun NetworkRequest<String>.checkMultiDeviceStatusCoroutine() {
    //添加协程的超时标签
    val validDelay = timeout != -1L

    //retrofit请求接口（无超时控制）
    suspend fun getServer(service: BaseService) =
        when (method) {
            // filterValues keeps only non-null entries, e.g. {a=1, b=null} becomes {a=1}.
            NetworkRequest.Method.GET -> service.get(url, headers.filterValues { it != null }, params.filterValues { it != null })
            NetworkRequest.Method.POST -> service.post(url, headers.filterValues { it != null }, params.filterValues { it != null })
            NetworkRequest.Method.POST_JSON -> {
                if (json.isNotBlank()) {
                    // A non-blank json string takes priority; otherwise the params map is sent as
                    // the JSON body.
                    service.postJson(url, headers.filterValues { it != null }, json)
                } else {
                    service.postJson(url, headers.filterValues { it != null }, params.filterValues { it != null })
                }
            }
        }

    //获取service并请求接口
    suspend fun getDefaultServer(): Response<String> {
        // The service is looked up when the request runs, so with a timeout the lookup also counts
        // against the limit.
        val service: BaseService = RetrofitManager.getInstance().getService(BaseService::class.java)
        return getServer(service)
    }

    val response =
        if (validDelay) {
            // The timeout is in milliseconds; on expiry the pending call is cancelled and null is
            // returned.
            withTimeoutOrNull(timeout) {
                getDefaultServer()
            }
            //发起请求等待响应
        } else {
            getDefaultServer()
        }

    // getDefaultServer returns a non-null Response, so null here can only come from the timeout;
    // exceptions thrown by the call itself are not caught and propagate to the caller.
    if (response == null) {
        //避免嵌套，先处理超时的情况
        val e = Exception("请求超时")
        val diffTime = (System.currentTimeMillis() - createTime) / 1000.0f
        LogUtils.httpDebug(url, "msg: ${e.message}, 耗费时间：${diffTime}s", e.stackTraceToString())
        mFailure.invoke("-1", "请求超时")
        // Returning early keeps the null response away from the body handling below.
        return
    }

    val responseBody = response.body()
    // Non-2xx responses give a null body, so either condition failing leads to the generic failure
    // branch.
    if (responseBody != null && response.isSuccessful) {
        //检查结果
        ResultChecker.checkWithAny(responseBody, judgeCode.first, judgeCode.second, resultKey, { result: String ->
            if (String::class.java.name == "java.lang.String") {
                mSuccess.invoke(result)
            } else {
                val entity: String? = YJson.getObj(result, String::class.java)
                if (entity != null) {
                    mSuccess.invoke(entity)
                } else {
                    LogUtils.httpDebug(url, responseBody, result)
                    mFailure.invoke("-1", "json解析失败")
                }
            }
        }, mFailure)
    } else {
        val e = Exception("请求失败")
        // Elapsed seconds since createTime, e.g. 1200 ms gives 1.2.
        val diffTime = (System.currentTimeMillis() - createTime) / 1000.0f
        LogUtils.httpDebug(url, "msg: ${e.message}, 耗费时间：${diffTime}s", e.stackTraceToString())
        mFailure.invoke("-1", "请求失败")
    }

}
