/*
 * Runs the same chapter-detail request as a suspend call instead of through a callback.
 * lessonListRequest gets a Response from lessonListCall, optionally bounded by the request's
 * timeout. It then validates and parses the body the same way as the callback path, ending in
 * mSuccess or in mFailure with code "-1". lessonListCall chooses the service method from the
 * request's method field, and filterNullValue strips null header and parameter values before they
 * are sent.
 */
package com.youdao.square.course.player.net

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.net.BaseService
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.course.player.model.aicourse.AiCourseChapterDetail
import com.youdao.yjson.YJson
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

suspend fun NetworkRequest<AiCourseChapterDetail>.lessonListRequest() {
    // A timeout of -1 means no limit. Any other value goes to withTimeoutOrNull, which yields null
    // instead of throwing when time runs out.
    val response = if (timeout == -1L) {
        lessonListCall()
    } else {
        withTimeoutOrNull(timeout) {
            lessonListCall()
        }
    }
    // lessonListCall never returns null, so null here means only that the timeout expired.
    if (response == null) {
        Exception("请求超时").run {
            val seconds = (System.currentTimeMillis() - createTime) / 1000f
            LogUtils.httpDebug(url, "msg: $message, 耗费时间：${seconds}s", stackTraceToString())
        }
        mFailure.invoke("-1", "请求超时")
        return
    }
    val originalBody = response.body()
    // HTTP errors and empty bodies fall to the generic failure below, which logs the elapsed
    // seconds.
    if (originalBody != null && response.isSuccessful){
        // 统一校验接口正确性
        ResultChecker.checkWithAny(
            originalBody,
            judgeCode.first as String,
            judgeCode.second,
            resultKey,
            {
                if (AiCourseChapterDetail::class.java.name == String::class.java.name) {
                    mSuccess.invoke(it as AiCourseChapterDetail)
                } else {
                    YJson.getObj(it, AiCourseChapterDetail::class.java)?.let { infoBean ->
                        mSuccess.invoke(infoBean)
                    } ?: kotlin.run {
                        LogUtils.httpDebug(url, originalBody, it)
                        mFailure.invoke("-1", "json解析失败")
                    }
                }
            },
            mFailure
        )
    } else {
        Exception("请求失败").run {
            val seconds = (System.currentTimeMillis() - createTime) / 1000f
            LogUtils.httpDebug(url, "msg: $message, 耗费时间：${seconds}s", stackTraceToString())
        }
        mFailure.invoke("-1", "请求失败")
    }
}

private suspend fun NetworkRequest<AiCourseChapterDetail>.lessonListCall(): Response<String> {
    val service = RetrofitManager.getInstance()
        .getService(BaseService::class.java)
    // The when has no else branch, so every Method value must have its own case here for this to
    // compile.
    return when (method) {
        NetworkRequest.Method.GET -> {
            service.get(url, filterNullValue(headers), filterNullValue(params))
        }
        NetworkRequest.Method.POST -> {
            service.post(url, filterNullValue(headers), filterNullValue(params))
        }
        NetworkRequest.Method.POST_JSON -> {
            // A non-blank json string is sent as the body; otherwise the filtered params are
            // posted as JSON instead.
            if (json.isNotBlank()) {
                service.postJson(url, filterNullValue(headers), json)
            } else {
                service.postJson(url, filterNullValue(headers), filterNullValue(params))
            }
        }
    }
}

// Drops the entries whose value is null.
private fun filterNullValue(map: Map<String, String?>): Map<String, String> =
    LinkedHashMap<String, String>().also { result -> map.forEach { (key, value) -> if (value != null) result[key] = value } }
