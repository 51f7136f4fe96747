package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.NewMsg
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BusinessHttpManagerUpdateHomeMsgRedDotExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val coroutineRequest: NetworkRequest<NewMsg>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Any exception thrown in the coroutine is logged and turned into a "-1" failure instead of
     * propagating.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogUtils.httpDebug(
            coroutineRequest.url,
            "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - coroutineRequest.createTime) / 1000.0f}s",
            "${exception.stackTraceToString()}"
        )
        // A null exception message is replaced by the generic text, so mFailure always gets a
        // string.
        coroutineRequest.mFailure("-1", "${exception.message ?: "请求失败"}")
    }
}
