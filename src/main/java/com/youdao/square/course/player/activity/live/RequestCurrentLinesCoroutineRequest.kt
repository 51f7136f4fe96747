/*
 * Runs the current-lines request as a suspend call and reports the outcome through the
 * NetworkRequest's mSuccess and mFailure callbacks. The request's method picks a BaseService call,
 * and that call may be bounded by withTimeoutOrNull. The raw string body then goes to
 * ResultChecker.checkWithAny with a handler that turns the checked text into a PlaylistRatioModel.
 * A timeout, a null body, an unsuccessful response or unparsable JSON ends in mFailure with code
 * "-1", and nothing is returned to the caller.
 */
package com.youdao.square.course.player.activity.live

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull

@Suppress("UNCHECKED_CAST")
suspend fun requestCurrentLinesCoroutine(normalRequest: NetworkRequest<PlaylistRatioModel>) {
    // A timeout of -1 sends the call with no time limit. Any other value goes through
    // withTimeoutOrNull, where a zero or negative limit gives null at once and so lands in the
    // timeout failure below.
    val httpResp = if (normalRequest.timeout == -1L) {
        val baseService = RetrofitManager.getInstance().getService(BaseService::class.java)
        when (normalRequest.method) {
            NetworkRequest.Method.GET -> baseService.get(normalRequest.url, normalRequest.headers.notNullMap(), normalRequest.params.notNullMap())
            NetworkRequest.Method.POST -> baseService.post(normalRequest.url, normalRequest.headers.notNullMap(), normalRequest.params.notNullMap())
            // A non-blank json string is sent as the body; a blank one falls back to posting the
            // non-null params instead.
            NetworkRequest.Method.POST_JSON -> {
                if (normalRequest.json.isNotBlank()) {
                    baseService.postJson(normalRequest.url, normalRequest.headers.notNullMap(), normalRequest.json)
                } else {
                    baseService.postJson(normalRequest.url, normalRequest.headers.notNullMap(), normalRequest.params.notNullMap())
                }
            }
        }
    } else {
        withTimeoutOrNull(normalRequest.timeout) {
            requestCurrentLinesCoroutineBlock(normalRequest)
        }
    }
    // A null response means the request timed out
    if (httpResp == null) {
        val exception = Exception("请求超时")
        // The elapsed time is shown in seconds since createTime, so a request created 2500 ms
        // earlier logs 2.5s.
        val msg = "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000F}s"
        LogUtils.httpDebug(normalRequest.url, msg, exception.stackTraceToString())
        normalRequest.mFailure("-1", "请求超时")
        return
    }
    val result = httpResp.body() as String?
    if (result != null && httpResp.isSuccessful) {
        // judgeCode.first must be a String or this cast throws. The handler built here is only
        // handed to checkWithAny, which also receives mFailure.
        ResultChecker.checkWithAny(
            result,
            normalRequest.judgeCode.first as String,
            normalRequest.judgeCode.second,
            normalRequest.resultKey,
            requestCurrentLinesCoroutineHandler(normalRequest, result),
            normalRequest.mFailure
        )
    } else {
        // Covers both a null body and a non-2xx response, and neither passes any detail to
        // mFailure beyond the fixed message.
        val exception = Exception("请求失败")
        val msg = "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000F}s"
        LogUtils.httpDebug(normalRequest.url, msg, exception.stackTraceToString())
        normalRequest.mFailure("-1", "请求失败")
    }
}

// Drops the entries whose value is null.
private fun Map<String, String?>.notNullMap(): Map<String, String> =
    LinkedHashMap<String, String>().also { map -> forEach { (key, value) -> if (value != null) map[key] = value } }

// The same call as the untimed branch, run inside withTimeoutOrNull.
private suspend fun requestCurrentLinesCoroutineBlock(normalRequest: NetworkRequest<PlaylistRatioModel>) =
    RetrofitManager.getInstance().getService(BaseService::class.java).run {
        when (normalRequest.method) {
            NetworkRequest.Method.GET -> get(normalRequest.url, normalRequest.headers.notNullMap(), normalRequest.params.notNullMap())
            NetworkRequest.Method.POST -> post(normalRequest.url, normalRequest.headers.notNullMap(), normalRequest.params.notNullMap())
            NetworkRequest.Method.POST_JSON -> if (normalRequest.json.isNotBlank()) {
                postJson(normalRequest.url, normalRequest.headers.notNullMap(), normalRequest.json)
            } else {
                postJson(normalRequest.url, normalRequest.headers.notNullMap(), normalRequest.params.notNullMap())
            }
        }
    }

// Parses the checked result into PlaylistRatioModel for mSuccess, as RequestCurrentLinesResponseCallback does.
private fun requestCurrentLinesCoroutineHandler(normalRequest: NetworkRequest<PlaylistRatioModel>, result: String): (String) -> Unit = {
    val obj = YJson.getObj(it, PlaylistRatioModel::class.java)
    if (obj != null) {
        normalRequest.mSuccess(obj)
    } else {
        // Logs the full response next to the extracted text that failed to parse, then reports the
        // parse failure.
        LogUtils.httpDebug(normalRequest.url, result, it)
        normalRequest.mFailure("-1", "json解析失败")
    }
}
