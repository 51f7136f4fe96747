package com.youdao.square.mall.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.mall.model.GoodsCategoryModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler for the category request; converts any uncaught throwable into a
 * logged mFailure with code "-1".
 */
class MyShopActivityInitCategoryDataExceptionHandlerClosure(private val coroutineRequest: NetworkRequest<Array<GoodsCategoryModel>>) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Elapsed seconds since creation, e.g. 1200 ms logs as 1.2s.
        val tm = (System.currentTimeMillis() - coroutineRequest.createTime) / 1000f
        LogUtils.httpDebug(coroutineRequest.url, "msg: ${exception.message}, 耗费时间：${tm}s", exception.stackTraceToString())
        coroutineRequest.mFailure("-1", exception.message ?: "请求失败")
    }
}
