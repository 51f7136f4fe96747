package com.youdao.square.course.player.activity

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * 协程方式上报播放进度并解析结果
 */
class OfflinePlayerActivityCommitProgressCoroutineRequestClosure(private val request: NetworkRequest<Any>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response: Response<String>? = if (request.timeout == -1L) {
            send()
        } else {
            withTimeoutOrNull(request.timeout) { send() }
        }
        if (response == null) {
            val time = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: 请求超时, 耗费时间：${time}s", Exception("请求超时").stackTraceToString())
            request.mFailure("-1", "请求超时")
            return
        }
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            val time = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: 请求失败, 耗费时间：${time}s", Exception("请求失败").stackTraceToString())
            request.mFailure("-1", "请求失败")
            return
        }
        ResultChecker.checkWithAny(
            body, request.judgeCode.first, request.judgeCode.second, request.resultKey,
            OfflinePlayerActivityCommitProgressParseResultClosure(request, body), request.mFailure
        )
    }

    private suspend fun send(): Response<String> {
        val service = RetrofitManager.getInstance().getService(BaseService::class.java)
        val headers = request.headers.filterValues { it != null }
        val params = request.params.filterValues { it != null }
        return when (request.method) {
            NetworkRequest.Method.GET -> service.get(request.url, headers, params)
            NetworkRequest.Method.POST -> service.post(request.url, headers, params)
            NetworkRequest.Method.POST_JSON -> if (request.json.isNotBlank()) {
                service.postJson(request.url, headers, request.json)
            } else {
                service.postJson(request.url, headers, params)
            }
        }
    }
}
