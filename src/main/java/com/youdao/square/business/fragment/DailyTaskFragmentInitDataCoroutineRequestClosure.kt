package com.youdao.square.business.fragment

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.task.ItemDailyTaskModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * 协程方式发起请求并解析结果
 */
class DailyTaskFragmentInitDataCoroutineRequestClosure(private val request: NetworkRequest<Array<ItemDailyTaskModel>>) : suspend (CoroutineScope) -> Unit {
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
        ResultChecker.checkWithAny(body, request.judgeCode.first, request.judgeCode.second, request.resultKey, { str: String ->
            DailyTaskFragmentInitDataParseResultClosure(request, body).invoke(str)
        }, request.mFailure)
    }

    private suspend fun send(): Response<String> =
        DailyTaskFragmentInitDataGetResponseClosure(request).invoke(CoroutineScope(kotlin.coroutines.coroutineContext))
}
