/*
 * Runs a NetworkRequest as a coroutine on FriendBattleActivity and routes the outcome to the
 * request's callbacks. The Retrofit service method is picked from request.method. A timeout of -1
 * calls the service directly, and any other value runs judegIsPlayingHttpBlock under
 * withTimeoutOrNull. A null response is reported as a timeout, and a failed or bodiless one as a
 * failure, both logged with elapsed seconds and sent to mFailure as code "-1". A good body goes
 * through ResultChecker.checkWithAny with the lambda built by judegIsPlayingResult.
 */
package com.youdao.square.business.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * 请求无论什么formate一律返回String对象，在回调中转换
 */
suspend fun FriendBattleActivity.judegIsPlayingHttp(request: NetworkRequest<String>): Unit {
    // 请求超时时间
    var timeout = request.timeout

    // -1 means no time limit, so the request runs without a timeout wrapper.
    var response: Response<String>? = if (timeout == -1L) {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (request.method) {
            NetworkRequest.Method.GET -> {
                // Entries with null values are dropped from headers and params before the call, so
                // only present entries are sent.
                service.get(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )
            }

            NetworkRequest.Method.POST -> {
                service.post(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )
            }

            NetworkRequest.Method.POST_JSON -> {
                // A non-blank json string takes precedence; when json is blank, the params map is
                // posted instead.
                if (request.json.isNotBlank()) {
                    service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
                } else {
                    service.postJson(
                        request.url,
                        request.headers.filterValues { it != null },
                        request.params.filterValues { it != null }
                    )
                }
            }
        }
    } else {
        // 在指定时间内没完成加载，挂起时间到了未读取到，返回null
        withTimeoutOrNull(timeout) { judegIsPlayingHttpBlock(request) }
    }

    // Null here means withTimeoutOrNull gave up before the block finished. A limit of 0 or less,
    // other than -1, returns null at once without sending anything.
    if (response == null) {
        val e: Throwable = Exception("\u8bf7\u6c42\u8d85\u65f6")
        val finishTime = System.currentTimeMillis()
        val seconds = (finishTime - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url, "msg: ${e.message}, \u8017\u8d39\u65f6\u95f4\uff1a${seconds}s", e.stackTraceToString()
        )

        request.mFailure.invoke("-1", "\u8bf7\u6c42\u8d85\u65f6")
        return
    }

    val body = response.body()
    if (body != null && response.isSuccessful) {
        // The cast requires judgeCode.first to be a String. checkWithAny then calls either the
        // success lambda or mFailure.
        ResultChecker.checkWithAny(
            body,
            request.judgeCode.first as String,
            request.judgeCode.second,
            request.resultKey,
            judegIsPlayingResult(request, body),
            request.mFailure
        )
    } else {
        val e: Throwable = Exception("\u8bf7\u6c42\u5931\u8d25")
        val finishTime = System.currentTimeMillis()
        // Elapsed float seconds since createTime, e.g. 1200 ms gives 1.2.
        val seconds = (finishTime - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url, "msg: ${e.message}, \u8017\u8d39\u65f6\u95f4\uff1a${seconds}s", e.stackTraceToString()
        )

        request.mFailure.invoke("-1", "\u8bf7\u6c42\u5931\u8d25")
    }


}

// 带超时限制时执行的请求
private suspend fun judegIsPlayingHttpBlock(request: NetworkRequest<String>): Response<String> {
    // Repeats the method dispatch of the untimed branch as a suspend call, so withTimeoutOrNull
    // can cancel it when the limit passes.
    val service = RetrofitManager.getInstance().getService(BaseService::class.java)
    return when (request.method) {
        NetworkRequest.Method.GET -> {
            service.get(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null }
            )
        }

        NetworkRequest.Method.POST -> {
            service.post(
                request.url,
                request.headers.filterValues { it != null },
                request.params.filterValues { it != null }
            )
        }

        NetworkRequest.Method.POST_JSON -> {
            if (request.json.isNotBlank()) {
                service.postJson(request.url, request.headers.filterValues { it != null }, request.json)
            } else {
                service.postJson(
                    request.url,
                    request.headers.filterValues { it != null },
                    request.params.filterValues { it != null }
                )
            }
        }
    }
}

// 校验通过后将结果交给成功回调
private fun judegIsPlayingResult(request: NetworkRequest<String>, result: String): (String) -> Unit = { str ->
    if (String::class.java.name == "java.lang.String") {
        // Passes the string from checkWithAny to the success callback. The result parameter, which
        // is the raw body, is only used for the debug log.
        request.mSuccess.invoke(str)
    } else {
        YJson.getObj(str, String::class.java)?.let {
            request.mSuccess.invoke(it)
        } ?: run {
            LogUtils.httpDebug(request.url, result, str)
            request.mFailure.invoke("-1", "json\u89e3\u6790\u5931\u8d25")
        }
    }
}
