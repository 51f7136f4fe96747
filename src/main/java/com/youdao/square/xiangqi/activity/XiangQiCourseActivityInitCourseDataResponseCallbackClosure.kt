/*
 * Routes a Retrofit string response for a course request to one of two places: result checking
 * through a parse closure, or the request's own failure callback. Every failure path logs the
 * request URL, the message and the seconds elapsed since the request's createTime.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.square.xiangqi.model.XiangQiCourse
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class XiangQiCourseActivityInitCourseDataResponseCallbackClosure(private val normalRequest: NetworkRequest<XiangQiCourse>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        // Both a non-null body and a 2xx status are required, so a successful response with no
        // body still takes the failure branch.
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                normalRequest.judgeCode.first,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                XiangQiCourseActivityInitCourseDataParseResultClosure(normalRequest, body),
                normalRequest.mFailure
            )
        } else {
            val exception = Exception("请求失败")
            // Elapsed milliseconds are divided by 1000f to give seconds as a float; for example,
            // 1500 ms is logged as 1.5s.
            val timeCost = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(
                normalRequest.url,
                "msg: ${exception.message}, 耗费时间：${timeCost}s",
                exception.stackTraceToString()
            )
            normalRequest.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val timeCost = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${timeCost}s",
            t.stackTraceToString()
        )
        // Transport errors report code -1, the same as the non-success branch, and fall back to
        // the fixed message when the throwable has none.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
