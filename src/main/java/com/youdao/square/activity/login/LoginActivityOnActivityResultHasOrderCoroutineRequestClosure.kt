package com.youdao.square.activity.login

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The coroutine body of the order check: sends the request (within request.timeout when one is
 * set) and hands a usable body to the result checker; a timeout or an unusable response fails
 * with code "-1".
 */
class LoginActivityOnActivityResultHasOrderCoroutineRequestClosure(
    private val request: NetworkRequest<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = if (request.timeout == -1L) {
            LoginActivityOnActivityResultHasOrderGetResponseClosure(request).invoke(scope)
        } else {
            withTimeoutOrNull(request.timeout) {
                LoginActivityOnActivityResultHasOrderGetResponseClosure(request).invoke(this)
            }
        }
        if (response == null) {
            val exception = Exception("请求超时")
            LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s", exception.stackTraceToString())
            request.mFailure.invoke("-1", "请求超时")
            return
        }
        val body = response.body()
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(body, request.judgeCode.first, request.judgeCode.second, request.resultKey,
                LoginActivityOnActivityResultParseHasOrderClosure(request, body), request.mFailure)
        } else {
            val exception = Exception("请求失败")
            LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s", exception.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        }
    }
}
