/*
 * Retrofit Callback<String> that reports a course-detail call back to its NetworkRequest.
 * onResponse treats a null body or a status outside 200..299 as a failure. Otherwise it hands the
 * body to ResultChecker.checkWithAny with a CourseDetailCallbackParseLambda, which parses it into
 * KeCourseDetail. onFailure logs the throwable and the elapsed seconds. Each failure path calls
 * mFailure with code "-1".
 */
package com.youdao.square.course.player.activity.course

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.course.player.model.KeCourseDetail
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CourseDetailNormalCallback(val normalRequest: NetworkRequest<KeCourseDetail>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        normalRequest.run {
            val result = response.body()
            if (result == null || !response.isSuccessful) {
                val exception = Exception("请求失败")
                LogUtils.httpDebug(
                    url,
                    "msg: ${exception.message}, 耗费时间：${(System.currentTimeMillis() - createTime) / 1000f}s",
                    exception.stackTraceToString()
                )
                mFailure("-1", exception.message ?: "请求失败")
                return
            }
            ResultChecker.checkWithAny(
                result,
                judgeCode.first as String,
                judgeCode.second,
                resultKey,
                CourseDetailCallbackParseLambda(this, result),
                mFailure
            )
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        normalRequest.let {
            LogUtils.httpDebug(
                it.url,
                "msg: ${t.message}, 耗费时间：${(System.currentTimeMillis() - it.createTime) / 1000f}s",
                t.stackTraceToString()
            )
            // Falls back to a generic message when the throwable carries none.
            it.mFailure("-1", t.message ?: "请求失败")
        }
    }
}
