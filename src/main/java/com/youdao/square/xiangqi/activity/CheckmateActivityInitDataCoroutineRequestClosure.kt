package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.getResponse
import com.youdao.square.base.utils.logError
import com.youdao.square.base.utils.parseResult
import com.youdao.square.xiangqi.model.XiangQiCheckmateItemModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Coroutine body of the request: sends it (within the timeout when one is set) and parses the
 * result; a timeout is reported as a "-1" failure.
 */
class CheckmateActivityInitDataCoroutineRequestClosure(private val request: NetworkRequest<Array<XiangQiCheckmateItemModel>>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = if (request.timeout == -1L) {
            request.getResponse()
        } else {
            withTimeoutOrNull(request.timeout) { request.getResponse() }
        }
        if (response == null) {
            request.logError(Exception("请求超时"))
            request.mFailure("-1", "请求超时")
            return
        }
        request.parseResult(response)
    }
}
