package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ClassBattleActivityInitClassBattleConfigExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val request: NetworkRequest<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed time in seconds; for example, a request created 2500 ms ago logs 2.5s.
        val time = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: " + exception.message + ", 耗费时间：" + time + "s",
            exception.stackTraceToString()
        )
        // Failure is reported with code "-1", and a generic message when the exception has none.
        request.mFailure.invoke("-1", exception.message ?: "请求失败")
    }
}
