/*
 * Sends a NetworkRequest through BaseService as a suspend call and reports the result as
 * TaskCommonParams. The HTTP method chooses post, postJson or get, and null-valued headers and
 * params are dropped first. A timeout of -1 means no limit. Any other value wraps the call in
 * withTimeoutOrNull, and a null response is reported as a timeout. Response handling then follows
 * the same body check, ResultChecker, YJson parse and "-1" failure path used by the callback
 * class.
 */
package com.youdao.square.business.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.task.TaskCommonParams
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 发起请求，并将结果解析为 TaskCommonParams 后回调
 */
suspend fun NetworkRequest<TaskCommonParams>.updateTaskCommonParamsRequest() {
    val timeout = this.timeout
    // A timeout of -1L is the only value that skips the time limit. Any other value, including
    // zero, runs through withTimeoutOrNull.
    val resp = if (timeout == -1L) {
        val service = RetrofitManager.getInstance()
            .getService(BaseService::class.java)
        when (this.method) {
            NetworkRequest.Method.POST -> {
                // Null header and param values are filtered out, so only keys with values are
                // sent.
                service.post(this.url, this.headers.filterValues { it != null }, this.params.filterValues { it != null })
            }
            NetworkRequest.Method.POST_JSON -> {
                // A blank json string makes POST_JSON fall back to sending the filtered params map
                // as the JSON payload.
                if (this.json.isNotBlank()) {
                    service.postJson(this.url, this.headers.filterValues { it != null }, this.json)
                } else {
                    service.postJson(this.url, this.headers.filterValues { it != null }, this.params.filterValues { it != null })
                }
            }
            NetworkRequest.Method.GET -> {
                service.get(this.url, this.headers.filterValues { it != null }, this.params.filterValues { it != null })
            }
        }
    } else {
        // The Long overload of withTimeoutOrNull takes milliseconds. With a timeout of 5000, a
        // call still running after 5 s is cancelled and resp becomes null instead of throwing.
        withTimeoutOrNull(timeout) {
            val service = RetrofitManager.getInstance()
                .getService(BaseService::class.java)
            when (this@updateTaskCommonParamsRequest.method) {
                NetworkRequest.Method.POST -> {
                    service.post(this@updateTaskCommonParamsRequest.url, this@updateTaskCommonParamsRequest.headers.filterValues { it != null }, this@updateTaskCommonParamsRequest.params.filterValues { it != null })
                }
                NetworkRequest.Method.POST_JSON -> {
                    if (this@updateTaskCommonParamsRequest.json.isNotBlank()) {
                        service.postJson(this@updateTaskCommonParamsRequest.url, this@updateTaskCommonParamsRequest.headers.filterValues { it != null }, this@updateTaskCommonParamsRequest.json)
                    } else {
                        service.postJson(this@updateTaskCommonParamsRequest.url, this@updateTaskCommonParamsRequest.headers.filterValues { it != null }, this@updateTaskCommonParamsRequest.params.filterValues { it != null })
                    }
                }
                NetworkRequest.Method.GET -> {
                    service.get(this@updateTaskCommonParamsRequest.url, this@updateTaskCommonParamsRequest.headers.filterValues { it != null }, this@updateTaskCommonParamsRequest.params.filterValues { it != null })
                }
            }
        }
    }

    // After a timeout, mFailure is called once and the function returns before any body handling.
    if (resp == null) {
        val e = Exception("请求超时")
        val t = (System.currentTimeMillis() - this.createTime) / 1000.0f
        LogUtils.httpDebug(this.url, "msg: ${e.message}, 耗费时间：${t}s", e.stackTraceToString())
        this.mFailure("-1", "请求超时")
        return
    }

    val body = resp.body()
    // A successful status with a null body is handled the same way as a failed status.
    if (body != null && resp.isSuccessful) {
        ResultChecker.checkWithAny(
            body,
            this.judgeCode.first,
            this.judgeCode.second,
            this.resultKey,
            { result ->
                if (TaskCommonParams::class.java.name == "java.lang.String") {
                    this@updateTaskCommonParamsRequest.mSuccess(result as TaskCommonParams)
                } else {
                    // When parsing yields null, the raw body and the extracted result are logged
                    // before mFailure is called with code "-1".
                    val obj = YJson.getObj(result, TaskCommonParams::class.java)
                    if (obj != null) {
                        this@updateTaskCommonParamsRequest.mSuccess(obj)
                    } else {
                        LogUtils.httpDebug(this@updateTaskCommonParamsRequest.url, body, result)
                        this@updateTaskCommonParamsRequest.mFailure("-1", "json解析失败")
                    }
                }
            },
            this.mFailure
        )
    } else {
        // The elapsed seconds since createTime are logged together with a synthetic exception's
        // stack trace, so the log shows where the failure was detected.
        val e = Exception("请求失败")
        val t = (System.currentTimeMillis() - this.createTime) / 1000.0f
        LogUtils.httpDebug(this.url, "msg: ${e.message}, 耗费时间：${t}s", e.stackTraceToString())
        this.mFailure("-1", "请求失败")
    }
}
