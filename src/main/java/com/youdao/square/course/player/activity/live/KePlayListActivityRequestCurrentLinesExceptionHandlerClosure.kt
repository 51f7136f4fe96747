package com.youdao.square.course.player.activity.live

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 请求错误
 */
class KePlayListActivityRequestCurrentLinesExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<PlaylistRatioModel>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Errors thrown in the request coroutine end here; they are logged with elapsed seconds and
     * reported as code "-1", using the exception message when present.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val usedSeconds = (System.currentTimeMillis() - request.createTime).toFloat() / 1000f
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${usedSeconds}s", exception.stackTraceToString())
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
