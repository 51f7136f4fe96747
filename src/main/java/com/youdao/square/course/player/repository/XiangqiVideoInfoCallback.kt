/*
 * Adapts a Retrofit string callback into a VideoInfo result for a NetworkRequest. Transport errors
 * arrive in onFailure. A missing body or an unsuccessful status fails at once. Otherwise the body
 * goes to ResultChecker.checkWithAny along with the request's judge code and result key, and a
 * lambda that parses the extracted value. Each outcome ends in exactly one call to mSuccess or
 * mFailure, and every failure the class reports itself uses the code "-1".
 */
package com.youdao.square.course.player.repository

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.course.player.model.VideoInfo
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 普通回调方式处理请求结果，并将结果解析为 {@link VideoInfo}
 */
class XiangqiVideoInfoCallback(private val request: NetworkRequest<VideoInfo>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        val isSuccessful = response.isSuccessful

        // Retrofit's isSuccessful covers only HTTP 200–299, so a 404 with a body still fails here.
        if (body == null || !isSuccessful) {
            val exception = Exception("请求失败")
            // Elapsed seconds since the request was created, e.g. 2500 ms gives 2.5s.
            val time = (System.currentTimeMillis() - request.createTime) / 1000.0f
            LogUtils.httpDebug(
                request.url,
                "msg: ${exception.message}, 耗费时间：${time}s",
                exception.stackTraceToString()
            )
            request.mFailure.invoke("-1", "请求失败")
        } else {
            // The first element of judgeCode is cast to String, so it must hold a String or this
            // cast throws.
            ResultChecker.checkWithAny(body,
                request.judgeCode.first as String,
                request.judgeCode.second,
                request.resultKey,
                {
                    val obj = if (VideoInfo::class.java.name != String::class.java.name) {
                        // 结果解析
                        val result = YJson.getObj(
                            it,
                            VideoInfo::class.java
                        )
                        result
                    } else {
                        it as VideoInfo
                    }
                    // A null from YJson means the extracted value could not be parsed; the raw
                    // body and the extracted value are logged for diagnosis.
                    if (obj != null) {
                        request.mSuccess.invoke(obj)
                    } else {
                        LogUtils.httpDebug(request.url, body, it)
                        request.mFailure.invoke("-1", "json解析失败")
                    }
                },
                request.mFailure)
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val time = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(
            request.url,
            "msg: ${t.message}, 耗费时间：${time}s",
            t.stackTraceToString()
        )
        // Falls back to a generic message when the throwable carries none.
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
