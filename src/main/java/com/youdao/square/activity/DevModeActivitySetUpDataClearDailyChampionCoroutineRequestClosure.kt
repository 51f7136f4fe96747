package com.youdao.square.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.task.DailyChallengeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 通过协程形式请求网络: a timeout, a missing body or a failed status end in mFailure with code
 * "-1"; a body goes through ResultChecker to the parse step.
 */
class DevModeActivitySetUpDataClearDailyChampionCoroutineRequestClosure(
    private val request: NetworkRequest<DailyChallengeModel>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = if (request.timeout == -1L) {
            DevModeActivitySetUpDataClearDailyChampionGetResponseClosure(request).invoke(scope)
        } else {
            withTimeoutOrNull(request.timeout) {
                DevModeActivitySetUpDataClearDailyChampionGetResponseClosure(request).invoke(this)
            }
        }
        if (response == null) {
            val e = Exception("请求超时")
            val time = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${time}s", e.stackTraceToString())
            request.mFailure("-1", "请求超时")
            return
        }
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            val e = Exception("请求失败")
            val time = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${time}s", e.stackTraceToString())
            request.mFailure("-1", "请求失败")
            return
        }
        ResultChecker.checkWithAny(
            body,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            DevModeActivitySetUpDataClearDailyChampionParseResultClosure(request, body),
            request.mFailure
        )
    }
}
