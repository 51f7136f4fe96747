package com.youdao.square.course.player.fragment.aicourse.aivideo

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.course.player.model.aicourse.AiCourseVideoDetail
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 网络请求exception处理
 */
class AiVideoFragmentInitDataExceptionHandlerClosure(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<AiCourseVideoDetail>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed time since the request was created, in seconds as a float; for example 2500 ms
        // becomes 2.5.
        val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${costTime}s", exception.stackTraceToString())
        // Failures reported here use code "-1"; a null exception message falls back to "请求失败" so
        // the callback never gets null.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
