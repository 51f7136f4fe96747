/*
 * Sends a NetworkRequest through BaseService from inside a coroutine and delivers the result to
 * the request's callbacks as an EndingGameCategory. The request's method picks the service call,
 * and the request is run with no time limit when timeout is -1L. A timeout, a non-success status
 * and a null body are each logged and reported to mFailure with code "-1", and the function then
 * returns. Any other body goes to ResultChecker.checkWithAny with a lambda that turns the
 * extracted string into an EndingGameCategory.
 */
package com.youdao.square.go.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.go.model.EndingGameCategory
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

suspend fun NetworkRequest<EndingGameCategory>.continueRequest() {
    // A timeout of -1L means no limit. Any other value is given to withTimeoutOrNull in
    // milliseconds.
    val call = if (timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (method) {
            NetworkRequest.Method.GET -> {
                // Entries whose value is null are dropped from the headers and params before they
                // are sent.
                service.get(url, headers.filter { it.value != null }, params.filter { it.value != null })
            }
            NetworkRequest.Method.POST -> {
                service.post(url, headers.filter { it.value != null }, params.filter { it.value != null })
            }
            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string is sent as the body, and the params map is then not
                // sent. With blank json the filtered params are sent instead.
                if (json.isNotBlank()) {
                    service.postJson(url, headers.filter { it.value != null }, json)
                } else {
                    service.postJson(url, headers.filter { it.value != null }, params.filter { it.value != null })
                }
            }
        }
    } else {
        // If the call does not finish in time, withTimeoutOrNull cancels it and yields null, and
        // that null is handled below.
        withTimeoutOrNull(timeout) {
            val service = RetrofitManager.getInstance().getService(BaseService::class.java)
            when (method) {
                NetworkRequest.Method.GET -> {
                    service.get(url, headers.filter { it.value != null }, params.filter { it.value != null })
                }

                NetworkRequest.Method.POST -> {
                    service.post(url, headers.filter { it.value != null }, params.filter { it.value != null })
                }

                NetworkRequest.Method.POST_JSON -> {
                    if (json.isNotBlank()) {
                        service.postJson(url, headers.filter { it.value != null }, json)
                    } else {
                        service.postJson(url, headers.filter { it.value != null }, params.filter { it.value != null })
                    }
                }
            }
        }
    }
    // Here call can be null only when the timed branch ran out of time.
    if (null == call) {
        val exception = Exception("请求超时")
        LogUtils.httpDebug(
            url,
            "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - createTime) / 1000f}s",
            exception.stackTraceToString()
        )
        mFailure.invoke("-1", "请求超时")
        return
    }

    // A non-success status is reported with the same message as a successful response whose body
    // is null.
    if (call.isSuccessful.not() || null == call.body()) {
        val exception = Exception("请求失败")
        LogUtils.httpDebug(
            url,
            "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - createTime) / 1000f}s",
            exception.stackTraceToString()
        )
        mFailure.invoke("-1", "请求失败")
        return
    }
    // The non-null assertion holds because of the body check just above.
    val body = call.body()!!
    ResultChecker.checkWithAny(
        body,
        judgeCode.first,
        judgeCode.second,
        resultKey,
        { str: String ->
            // Parse the result into an EndingGameCategory before handing it to the success callback
            if (EndingGameCategory::class.java.name == "java.lang.String") {
                // This branch is taken only when the target type's class name is java.lang.String.
                // In that case the raw string is passed through unparsed.
                mSuccess.invoke(str as EndingGameCategory)
            } else {
                val obj = YJson.getObj(str, EndingGameCategory::class.java)
                if (obj != null) {
                    mSuccess.invoke(obj)
                } else {
                    // When parsing fails, both the full body and the extracted string are logged
                    // before the failure callback runs.
                    LogUtils.httpDebug(url, body, str)
                    mFailure.invoke("-1", "json解析失败")
                }
            }
        },
        mFailure
    )
}
