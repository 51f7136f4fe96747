package com.youdao.square.chess.activity

import com.youdao.square.chess.model.HomeCourseStatus
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Installed as the coroutine exception handler, so a thrown request error becomes a logged
 * mFailure with code "-1" rather than a crash.
 */
class ChessHomeActivityInitHomeLiveTabExceptionHandlerClosure(key: CoroutineExceptionHandler.Key, private val coroutineRequest: NetworkRequest<HomeCourseStatus>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed seconds, e.g. 2300 ms gives 2.3.
        val timeSpend = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000.0f
        LogUtils.httpDebug(coroutineRequest.url, "msg: ${exception.message}, 耗费时间：${timeSpend}s", exception.stackTraceToString())
        coroutineRequest.mFailure("-1",exception.message?:"请求失败")
    }
}
