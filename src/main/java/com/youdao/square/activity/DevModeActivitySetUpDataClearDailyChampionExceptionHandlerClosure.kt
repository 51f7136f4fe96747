package com.youdao.square.activity

import com.youdao.square.business.model.task.DailyChallengeModel
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DevModeActivitySetUpDataClearDailyChampionExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<DailyChallengeModel>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed seconds as a float: a request created 2500 ms ago gives 2.5.
        val time = (System.currentTimeMillis() - request.createTime) / 1000F
        LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：$time" + 's', exception.stackTraceToString())
        // Failures from the coroutine reach the caller with code "-1", plus a fallback text when
        // the exception has no message.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
