package com.youdao.square.business.fragment

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.task.CheckInModel
import com.youdao.yjson.YJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * Runs the request, then routes the body to success or failure; each path invokes exactly one
 * callback and returns.
 */
class CheckInFragmentInitBindingCheckInListCoroutineRequestClosure(private val request: NetworkRequest<CheckInModel>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var response: Response<String>? = null
        // A timeout of -1 means no limit; any other value is passed to withTimeoutOrNull.
        if (request.timeout == -1L) {
            response = callService(request)
        } else {
            response = withTimeoutOrNull(request.timeout) {
                callService(request)
            }
        }
        // Null here means the timeout elapsed, since callService itself returns a non-null
        // Response.
        if (response == null) {
            val ex = Exception("请求超时")
            val duration = (System.currentTimeMillis() - request.createTime) / 1000F
            LogUtils.httpDebug(request.url, "msg: ${ex.message}, 耗费时间：${duration}s", ex.stackTraceToString())
            request.mFailure.invoke("-1", "请求超时")
            return
        }
        val result = response.body()
        // A non-2xx status or an empty body is treated as failure, with the same "-1" code as a
        // timeout.
        if (result == null || !response.isSuccessful) {
            val ex = Exception("请求失败")
            val duration = (System.currentTimeMillis() - request.createTime) / 1000F
            LogUtils.httpDebug(request.url, "msg: ${ex.message}, 耗费时间：${duration}s", ex.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
            return
        }

        // The checker extracts the data under resultKey and compares the code against the
        // judgeCode pair before calling back.
        ResultChecker.checkWithAny(result, request.judgeCode.first, request.judgeCode.second, request.resultKey,
            { str: String ->
                if (CheckInModel::class.java.name != String::class.java.name) {
                    val model = YJson.getObj(str, CheckInModel::class.java)
                    if (model != null) {
                        request.mSuccess.invoke(model)
                    } else {
                        LogUtils.httpDebug(request.url, result, str)
                        request.mFailure.invoke("-1", "json解析失败")
                    }
                } else {
                    // Reached only when the target type is String, so the raw data is passed
                    // through unparsed.
                    request.mSuccess.invoke(str as CheckInModel)
                }
            }, request.mFailure)
    }
}
