/*
 * Coroutine exception handler for the bag-goods request. When the coroutine it is installed in
 * throws, it logs the elapsed time and stack trace under the request URL, then reports failure to
 * the request's mFailure callback with code "-1".
 */
package com.youdao.square.mall.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.mall.model.BagGoodsModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * BagGoods-请求异常处理器
 */
class BagGoodsExceptionHandler(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<Array<BagGoodsModel>>) : AbstractCoroutineContextElement(key),
  CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // createTime and the current time are in milliseconds, so dividing by 1000f gives seconds; for
    // example, 2500 ms elapsed logs "2.5s".
    val response = "msg: ${exception.message}, 耗费时间：${((System.currentTimeMillis() - request.createTime) / 1000f)}s"
    LogUtils.httpDebug(request.url, response, exception.stackTraceToString())
    request.mFailure.invoke("-1", exception.message ?: "请求失败")
  }
}
