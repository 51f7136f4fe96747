package com.youdao.square.xiangqi.constant

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * 协程方式发起请求并解析结果
 */
class XiangQiUserInfoCompanionUpdateUserInfoCoroutineRequestClosure(val request: NetworkRequest<String>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response: Response<String>? = if (request.timeout == -1L) {
            XiangQiUserInfoCompanionUpdateUserInfoGetResponseClosure(request).invoke(scope)
        } else {
            withTimeoutOrNull(request.timeout) {
                XiangQiUserInfoCompanionUpdateUserInfoGetResponseClosure(request).invoke(this)
            }
        }
        if (response == null) {
            val time = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: 请求超时, 耗费时间：${time}s", Exception("请求超时").stackTraceToString())
            request.mFailure("-1", "请求超时")
            return
        }
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            val time = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: 请求失败, 耗费时间：${time}s", Exception("请求失败").stackTraceToString())
            request.mFailure("-1", "请求失败")
            return
        }
        ResultChecker.checkWithAny(
            body, request.judgeCode.first, request.judgeCode.second, request.resultKey,
            XiangQiUserInfoCompanionUpdateUserInfoParseResultClosure(request, body),
            request.mFailure
        )
    }
}
