/*
 * Retrofit callback that turns a string HTTP response into a call to the request's success or
 * failure handler. A successful response with a body goes to ResultChecker with the request's
 * judge-code pair and result key. The checked JSON string is passed on to mSuccess, and mFailure
 * is given to ResultChecker for rejected results. Missing bodies, unsuccessful status codes and
 * transport errors are logged with the URL and elapsed seconds, then reported with code "-1".
 */
package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class XiangQiHomeActivityInitFinishedCourseNoticeResponseCallbackClosure(private val request: NetworkRequest<String>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val result = response.body()

        // A successful status can still come with a null body, so both checks must pass before the
        // result is checked.
        if (result != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                result,
                request.judgeCode.first, request.judgeCode.second, request.resultKey,
                { resultJson: String ->
                    if (String::class.java.name == "java.lang.String")
                        request.mSuccess.invoke(resultJson as String)
                    else
                        YJson.getObj(resultJson, String::class.java)?.let {
                            request.mSuccess.invoke(it)
                        } ?: kotlin.run {
                            LogUtils.httpDebug(request.url, result, resultJson)
                            request.mFailure.invoke("-1", "json解析失败")
                        }
                },
                request.mFailure
            )
        } else {
            val httpException = Exception("请求失败")
            // Elapsed milliseconds since the request was created, divided by 1000. For example,
            // 2500 ms logs as 2.5s.
            val useTime = (System.currentTimeMillis() - request.createTime) / 1000.0F
            LogUtils.httpDebug(request.url, "msg: ${httpException.message}, 耗费时间：${useTime}s", httpException.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val useTime = (System.currentTimeMillis() - request.createTime) / 1000.0F
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${useTime}s", t.stackTraceToString())
        // Uses a fixed message when the throwable carries none.
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
