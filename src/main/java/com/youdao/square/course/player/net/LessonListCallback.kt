/*
 * Adapts a Retrofit string callback to a NetworkRequest for chapter detail. A successful response
 * with a body goes through ResultChecker using the request's judgeCode and resultKey, then the
 * payload is parsed into AiCourseChapterDetail and handed to mSuccess. Every other outcome,
 * whether an HTTP error, an empty body, a parse failure or a transport failure, is logged with the
 * url and ends in mFailure with code "-1".
 */
package com.youdao.square.course.player.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.course.player.model.aicourse.AiCourseChapterDetail
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LessonListCallback(
    private val normalRequest: NetworkRequest<AiCourseChapterDetail>,
) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        normalRequest.run {
            val originalBody = response.body()
            // Both a non-null body and a 2xx status are needed, so a 2xx response with no body
            // still takes the failure branch.
            if (originalBody != null && response.isSuccessful){
                // 統一校驗接口正確性
                ResultChecker.checkWithAny(
                    originalBody,
                    judgeCode.first as String,
                    judgeCode.second,
                    resultKey,
                    {
                        if (AiCourseChapterDetail::class.java.name == String::class.java.name) {
                            mSuccess.invoke(it as AiCourseChapterDetail)
                        } else {
                            // A null parse result logs the raw body next to the checked payload
                            // and reports a parse failure instead of calling mSuccess.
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
                    // Elapsed time since the request was created, in seconds; for example, 2300 ms
                    // gives 2.3.
                    val seconds = (System.currentTimeMillis() - createTime) / 1000f
                    LogUtils.httpDebug(url, "msg: $message, 耗费时间：${seconds}s", stackTraceToString())
                }
                mFailure.invoke("-1", "请求失败")
            }
        }
    }

    /**
     * Transport errors reuse the throwable's message and fall back to the generic text when that
     * message is null.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        normalRequest.run {
            val seconds = (System.currentTimeMillis() - createTime) / 1000f
            LogUtils.httpDebug(url, "msg: ${t.message}, 耗费时间：${seconds}s", t.stackTraceToString())
            mFailure.invoke("-1", t.message ?: "请求失败")
        }
    }
}
