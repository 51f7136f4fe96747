package com.youdao.square.course.player.activity.live

import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.base.utils.logError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 协程方式请求线路并解析结果；设置了超时时间时超时按失败回调
 */
class KePlayListActivityRequestCurrentLinesCoroutineRequestClosure(private val request: NetworkRequest<PlaylistRatioModel>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val send = KePlayListActivityRequestCurrentLinesGetResponseClosure(request)
        val response = if (request.timeout == -1L) {
            send(scope)
        } else {
            withTimeoutOrNull(request.timeout) { send(this) }
        }
        if (response == null) {
            request.logError(Exception("请求超时"))
            request.mFailure("-1", "请求超时")
            return
        }
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            request.logError(Exception("请求失败"))
            request.mFailure("-1", "请求失败")
            return
        }
        ResultChecker.checkWithAny(
            body,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            KePlayListActivityRequestCurrentLinesParseResultClosure(request, body),
            request.mFailure
        )
    }
}
