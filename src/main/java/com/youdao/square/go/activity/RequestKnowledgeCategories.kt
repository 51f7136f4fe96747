/*
 * Sends one request through BaseService, choosing GET, POST or JSON POST from the request's
 * method, under an optional time limit. A null response means the time limit ran out: the elapsed
 * time is logged and mFailure gets code "-1". A successful response with a body goes to
 * ResultChecker, whose value is parsed into KnowledgeCategoryModel and passed to mSuccess. Any
 * other response is logged and reported through mFailure.
 */
package com.youdao.square.go.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.go.model.KnowledgeCategoryModel
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

suspend fun requestKnowledgeCategories(request: NetworkRequest<KnowledgeCategoryModel>) {
	// A timeout of -1 means the request runs without a time limit
	val response = if (request.timeout != -1L) {
		// withTimeoutOrNull cancels the call and yields null once request.timeout milliseconds
		// pass, so the null check below is how a timeout is detected.
		withTimeoutOrNull(request.timeout) {
			with(RetrofitManager.getInstance().getService(BaseService::class.java)) {
				when (request.method) {
					// Headers and params with null values are dropped before the call, so {a="1",
					// b=null} sends only a=1.
					NetworkRequest.Method.GET -> {
						get(request.url, request.headers.mapNotNull { entry -> entry.value?.let { Pair(entry.key, it) } }
							.toMap(),
							request.params.mapNotNull { entry -> entry.value?.let { Pair(entry.key, it) } }
								.toMap())
					}
					NetworkRequest.Method.POST -> {
						post(request.url, request.headers.mapNotNull { entry -> entry.value?.let { Pair(entry.key, it) } }
							.toMap(),
							request.params.mapNotNull { entry -> entry.value?.let { Pair(entry.key, it) } }
								.toMap())
					}
					NetworkRequest.Method.POST_JSON -> {
						// A non-blank json string is sent as given; when it is blank, the filtered
						// params map goes to postJson instead.
						if (request.json.isNotBlank()) {
							postJson(request.url, request.headers.mapNotNull { entry -> entry.value?.let { Pair(entry.key, it) } }
								.toMap(),
								request.json)
						} else {
							postJson(request.url, request.headers.mapNotNull { entry -> entry.value?.let { Pair(entry.key, it) } }
								.toMap(),
								request.params.mapNotNull { entry -> entry.value?.let { Pair(entry.key, it) } }
									.toMap())
						}
					}
				}
			}
		}
	} else {
		// Same dispatch with no time limit, so this branch never yields the timeout null.
		with(RetrofitManager.getInstance().getService(BaseService::class.java)) {
			when (request.method) {
				NetworkRequest.Method.GET -> {
					get(request.url, request.headers.mapNotNull { entry -> entry.value?.let { Pair(entry.key, it) } }
						.toMap(),
						request.params.mapNotNull { entry -> entry.value?.let { Pair(entry.key, it) } }
							.toMap())
				}
				NetworkRequest.Method.POST -> {
					post(request.url, request.headers.mapNotNull { entry -> entry.value?.let { Pair(entry.key, it) } }
						.toMap(),
						request.params.mapNotNull { entry -> entry.value?.let { Pair(entry.key, it) } }
							.toMap())
				}
				NetworkRequest.Method.POST_JSON -> {
					if (request.json.isNotBlank()) {
						postJson(request.url, request.headers.mapNotNull { entry -> entry.value?.let { Pair(entry.key, it) } }
							.toMap(),
							request.json)
					} else {
						postJson(request.url, request.headers.mapNotNull { entry -> entry.value?.let { Pair(entry.key, it) } }
							.toMap(),
							request.params.mapNotNull { entry -> entry.value?.let { Pair(entry.key, it) } }
								.toMap())
					}
				}
			}
		}
	}
	// Elapsed time is measured from createTime in seconds; a request created 2500 ms ago logs
	// 2.5s.
	if (response == null) {
		val time = request.createTime
		request.apply {
			val err = Exception("请求超时")
			val consumeTime = (System.currentTimeMillis() - time) / 1000f
			LogUtils.httpDebug(url, "msg: ${err.message}, 耗费时间：${consumeTime}s", err.stackTraceToString())
			mFailure.invoke("-1", "请求超时")
		}
		// Returning here keeps the timeout path from also reaching the body handling below.
		return
	}
	val result = response.body()
	// The body must be non-null and the HTTP status must be a success; otherwise the generic
	// failure branch runs.
	if (result != null && response.isSuccessful) {
		// judgeCode's two parts and resultKey go to ResultChecker together with the parse lambda,
		// and mFailure is passed on for its error path.
		ResultChecker.checkWithAny(result, request.judgeCode.first, request.judgeCode.second, request.resultKey, {
			(if (KnowledgeCategoryModel::class.java.name == "java.lang.String") {
				it as KnowledgeCategoryModel
			} else YJson.getObj(it, KnowledgeCategoryModel::class.java))?.let {
				request.mSuccess.invoke(it)
			} ?: run {
				LogUtils.httpDebug(request.url, result, it)
				request.mFailure.invoke("-1", "json解析失败")
			}
		}, request.mFailure)
	} else {
		// Mirrors the timeout path: it logs the elapsed seconds and reports code "-1" through
		// mFailure.
		val time = request.createTime
		request.apply {
			val err = Exception("请求失败")
			val consumeTime = (System.currentTimeMillis() - time) / 1000f
			LogUtils.httpDebug(url, "msg: ${err.message}, 耗费时间：${consumeTime}s", err.stackTraceToString())
			mFailure.invoke("-1", "请求失败")
		}
	}

}
