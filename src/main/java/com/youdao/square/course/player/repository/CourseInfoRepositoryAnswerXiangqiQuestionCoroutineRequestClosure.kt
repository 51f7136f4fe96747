package com.youdao.square.course.player.repository

import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.logError
import com.youdao.square.base.utils.parseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 协程方式提交答案并解析结果；设置了超时时间时超时按失败回调
 */
class CourseInfoRepositoryAnswerXiangqiQuestionCoroutineRequestClosure(private val request: NetworkRequest<String>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val send = CourseInfoRepositoryAnswerXiangqiQuestionGetResponseClosure(request)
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
        request.parseResult(response)
    }
}
