/*
 * Runs a course-detail request as a suspend call, optionally bounded by a timeout, and turns the
 * Response into one outcome on the request. A timeout, an empty body or an unsuccessful response
 * is logged with the elapsed time and sent to mFailure with "-1". Otherwise the body goes to
 * ResultChecker.checkWithAny together with a CourseDetailParseLambda. Exceptions thrown by
 * courseDetailRequest are not caught here.
 */
package com.youdao.square.course.player.activity.course

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.course.player.model.KeCourseDetail
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun courseDetailInitData(
    request: NetworkRequest<KeCourseDetail>,
) {
    // A timeout of -1 means no limit; otherwise withTimeoutOrNull returns null once that many
    // milliseconds pass.
    val result = if (request.timeout == -1L) courseDetailRequest(request)
    else withTimeoutOrNull(request.timeout) { courseDetailRequest(request) }
    if (result == null) {
        val exception = Exception("请求超时")
        // Elapsed time is shown in seconds, so a createTime 2500 ms in the past prints 2.5s.
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s",
            exception.stackTraceToString()
        )
        request.mFailure("-1", exception.message ?: "请求失败")
        return
    }
    val body = result.body()
    if (body == null || !result.isSuccessful) {
        val exception = Exception("请求失败")
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s",
            exception.stackTraceToString()
        )
        request.mFailure("-1", exception.message ?: "请求失败")
        return
    }
    ResultChecker.checkWithAny(
        body,
        request.judgeCode.first as String,
        request.judgeCode.second,
        request.resultKey,
        CourseDetailParseLambda(request, body),
        request.mFailure
    )
}
