/*
 * Turns a Retrofit string response into a parsed video-detail object for a NetworkRequest, handing
 * results to the request's mSuccess or mFailure callbacks. A successful, non-null body goes to
 * ResultChecker with the request's judge code and result key, and its success lambda parses the
 * extracted data with YJson. HTTP errors, null bodies and transport failures are logged with
 * seconds elapsed since createTime and reported with code "-1".
 */
package com.youdao.square.course.player.fragment.aicourse.aivideo

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.course.player.model.aicourse.AiCourseVideoDetail
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AiVideoFragmentInitDataResponseCallbackClosure(private val normalRequest: NetworkRequest<AiCourseVideoDetail>) : Callback<String>
{

    override fun onResponse(call: Call<String>, response: Response<String>)
    {
        val body = response.body()
        // A null body counts as a failure even when the HTTP status is successful.
        if (body != null && response.isSuccessful) {
            // judgeCode.first is cast to String, so any other type there throws
            // ClassCastException.
            ResultChecker.checkWithAny(
                body,
                normalRequest.judgeCode.first as String,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                { data ->
                    if (AiCourseVideoDetail::class.java.name == String::class.java.name) {
                        normalRequest.mSuccess.invoke(data as AiCourseVideoDetail)
                    } else {
                        val t: AiCourseVideoDetail? =
                            YJson.getObj(data, AiCourseVideoDetail::class.java)
                        if (t != null) {
                            normalRequest.mSuccess.invoke(t)
                        } else {
                            LogUtils.httpDebug(
                                normalRequest.url,
                                body,
                                data,
                            )
                            // The raw body and extracted data are logged first, so a parse failure
                            // can be traced to its payload.
                            normalRequest.mFailure.invoke("-1", "json解析失败")
                        }
                    }
                }, normalRequest.mFailure
            )
        } else {
            val e = Exception("请求失败")
            // Converts milliseconds to seconds: a request created 2500 ms earlier gives 2.5.
            val time = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(
                normalRequest.url,
                "msg: ${e.message}, 耗费时间：${time}s",
                e.stackTraceToString(),
            )
            normalRequest.mFailure.invoke("-1", "请求失败")
        }

    }

    override fun onFailure(call: Call<String>, t: Throwable)
    {
        val time = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${time}s",
            t.stackTraceToString()
        )
        // Uses the fixed request-failed text when the throwable has no message.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }

}
