package com.youdao.square.fragment.setting

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler for the invitation-status request: any uncaught failure is logged
 * and reported through the request's failure callback with code "-1".
 */
class SystemSettingsFragmentInitInvitationStatusExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<Boolean>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed seconds since the request was created, e.g. 2500 ms gives 2.5.
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${exception.message}, 耗费时间：${time}s",
            exception.stackTraceToString()
        )
        // Falls back to "请求失败" when the exception carries no message.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
