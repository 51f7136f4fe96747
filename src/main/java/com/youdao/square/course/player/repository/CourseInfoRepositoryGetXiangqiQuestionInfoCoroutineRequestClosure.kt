package com.youdao.square.course.player.repository

import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.getResponse
import com.youdao.square.base.utils.logError
import com.youdao.square.base.utils.parseResult
import com.youdao.square.course.player.model.XiangQiQuestionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 协程方式发起请求并解析结果；设置了超时时间时超时按失败回调
 */
class CourseInfoRepositoryGetXiangqiQuestionInfoCoroutineRequestClosure(private val request: NetworkRequest<XiangQiQuestionInfo>) : suspend (CoroutineScope) -> Unit {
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
