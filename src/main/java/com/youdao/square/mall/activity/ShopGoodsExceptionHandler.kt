/*
 * Coroutine exception handler for shop goods requests. It logs any exception that reaches it, with
 * the seconds elapsed since the request's createTime. It then reports the exception through
 * mFailure with code "-1", using a fixed message when the exception has none. It extends
 * AbstractCoroutineContextElement keyed by CoroutineExceptionHandler, so it can be added to a
 * coroutine context.
 */
package com.youdao.square.mall.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.mall.model.ShopGoodsModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ShopGoodsExceptionHandler(private val coroutineRequest: NetworkRequest<Array<ShopGoodsModel>>) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        with(coroutineRequest) {
            val costTime = (System.currentTimeMillis() - createTime) / 1000f
            LogUtils.httpDebug(
                url,
                "msg: ${exception.message}, 耗费时间：${costTime}s",
                exception.stackTraceToString()
            )
            mFailure.invoke("-1", exception.message ?: "请求失败")
        }
    }
}
