package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class HttpExceptionHandler(
	private val request: NetworkRequest
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

	/**
	 * Every uncaught coroutine failure reaches mFailure with code "-1"; a null exception message
	 * falls back to "请求失败".
	 */
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		val time = request.createTime
		request.apply {
			// Elapsed seconds since createTime, e.g. 2500 ms logs 2.5s.
			val consumeTime = (System.currentTimeMillis() - time) / 1000f
			LogUtils.httpDebug(url, "msg: ${exception.message}, 耗费时间：${consumeTime}s", exception.stackTraceToString())
			mFailure.invoke("-1", exception.message ?: "请求失败")
		}
	}

}
