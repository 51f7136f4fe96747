package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.model.HomeAdModel
import com.youdao.square.base.utils.NetworkRequest

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class BusinessHttpManagerInitHomeTopAdExceptionHandlerClosure(key: CoroutineExceptionHandler.Key, private val request: NetworkRequest<HomeAdModel>): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

	override fun handleException(context: CoroutineContext, exception: Throwable) {
		// Elapsed time in seconds as a float, e.g. 2500 ms gives 2.5.
		val consumeMillis = (System.currentTimeMillis() - request.createTime) / 1000f
		LogUtils.httpDebug(request.url, "msg: ${exception.message}, 耗费时间：${consumeMillis}s", exception.stackTraceToString())
		// Every uncaught failure reaches the caller as code "-1" with the exception message, or a
		// default text when the message is null.
		request.mFailure("-1", exception.message ?: "请求失败")
	}

}
