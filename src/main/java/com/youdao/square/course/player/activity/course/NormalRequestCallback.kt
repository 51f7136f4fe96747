/*
 * Finishes an enqueued Retrofit String call for an AiCourseDetail request, with the same response
 * checks as executeRequest but no timeout handling. onResponse rejects unsuccessful or empty
 * responses, runs the body through ResultChecker and parses the extracted value with YJson, while
 * onFailure covers calls that produced no response at all. Both report through the request's
 * callbacks, with code "-1" for failures found here.
 */
package com.youdao.square.course.player.activity.course

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.course.player.model.aicourse.AiCourseDetail
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NormalRequestCallback(
    private val request: NetworkRequest<AiCourseDetail>
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        // isSuccessful is checked alongside the null body, so an error status with a body still
        // counts as failure.
        if (body == null || !response.isSuccessful) {
            val e = Exception("请求失败")
            LogUtils.httpDebug(
                request.url,
                "msg: ${e.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s",
                e.stackTraceToString()
            )
            request.mFailure.invoke("-1", "请求失败")
            return
        }

        ResultChecker.checkWithAny(//校验结果
            body,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            {
                val bean: AiCourseDetail = if (AiCourseDetail::class.java.name == "java.lang.String") {
                    it as AiCourseDetail
                } else {
                    val tmpBean = YJson.getObj(it, AiCourseDetail::class.java)
                    // A parse failure logs the body with the extracted value and returns from the
                    // lambda only, so this response calls mFailure instead of mSuccess.
                    if (tmpBean == null) {
                        LogUtils.httpDebug(request.url, body, it)
                        request.mFailure.invoke("-1", "json解析失败")
                        return@checkWithAny
                    }
                    tmpBean
                }
                request.mSuccess.invoke(bean)
            },
            request.mFailure
        )
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        LogUtils.httpDebug(
            request.url,
            "msg: ${t.message}, 耗费时间：${(System.currentTimeMillis() - request.createTime) / 1000f}s",
            t.stackTraceToString()
        )
        // The throwable's message is forwarded when present, otherwise the generic failure text.
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
