package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.HomeAdModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler that turns an uncaught request exception into an mFailure call with
 * code "-1".
 */
class BusinessHttpManagerInitHomeDialogAdExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val coroutineRequest: NetworkRequest<HomeAdModel>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        with(coroutineRequest) {
            // Time from request creation to failure, in seconds as a float.
            val spendTime = (System.currentTimeMillis() - this.createTime) / 1000f
            LogUtils.httpDebug(
                this.url,
                "msg: ${exception.message}, 耗费时间：${spendTime}s",
                exception.stackTraceToString()
            )
            // Uses a fixed message when the exception message is null.
            mFailure.invoke("-1", exception.message ?: "请求失败")
        }
    }

}
