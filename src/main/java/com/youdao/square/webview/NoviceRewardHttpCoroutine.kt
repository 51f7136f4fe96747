/*
 * Runs NoviceRewardRequestCall as a suspending call, optionally under a timeout, then sorts the
 * outcome into timeout, success or failure. Successful bodies go to ResultChecker.checkWithAny
 * with NoviceRewardParseResult as the success continuation. Timeouts and failed responses are
 * logged with the elapsed seconds and reported to mFailure with code "-1".
 */
package com.youdao.square.webview

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

class NoviceRewardHttpCoroutine(
    private val request: NetworkRequest<String>
) {
    suspend operator fun invoke() {
        // A timeout of -1 means no limit. Any other value is the milliseconds given to
        // withTimeoutOrNull, which cancels the call and yields null when time runs out.
        val response = if (request.timeout == -1L) {
            NoviceRewardRequestCall(request).invoke()
        } else {
            withTimeoutOrNull(request.timeout) {
                NoviceRewardRequestCall(request).invoke()
            }
        }
        when {
            // Null can only come from the timeout branch, because NoviceRewardRequestCall returns
            // a non-null Response.
            response == null -> {
                //超时
                val t = Exception("请求超时")
                val timeCost = (System.currentTimeMillis() - request.createTime) / 1000f
                //打印http请求信息
                LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${timeCost}s", t.stackTraceToString())
                request.mFailure.invoke(
                    "-1",
                    "请求超时"
                )
            }
            // Past the null branch, response is smart-cast to non-null. A 2xx response with an
            // empty body still falls to the else branch.
            response.body() != null && response.isSuccessful -> {
                //请求成功
                val body = response.body()!!
                ResultChecker.checkWithAny(
                    body,
                    request.judgeCode.first as String,
                    request.judgeCode.second,
                    request.resultKey,
                    NoviceRewardParseResult(
                        request,
                        body
                    ),
                    request.mFailure
                )
            }
            else -> {
                //请求失败
                val t = Exception("请求失败")
                val timeCost = (System.currentTimeMillis() - request.createTime) / 1000f
                //打印http请求信息
                LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${timeCost}s", t.stackTraceToString())
                request.mFailure.invoke(
                    "-1",
                    "请求失败"
                )
            }
        }
    }
}
