/*
 * Handles a Retrofit string response for the request held in normalRequest. A null body or
 * unsuccessful status, and any transport failure, are logged with the seconds elapsed since
 * createTime and reported through mFailure with code "-1". Otherwise ResultChecker checks the body
 * against judgeCode and resultKey, then calls TaskEventResultHandler or mFailure.
 */
package com.youdao.square.course.player.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoActivityInitTaskEventResponseCallbackClosure(
    private val normalRequest: NetworkRequest<String>,
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        with(normalRequest) {
            val result = response.body()
            if (result == null || !response.isSuccessful) {
                val e = Exception("请求失败")
                // Elapsed milliseconds become fractional seconds, so 2500 ms is logged as 2.5s.
                val time = ((System.currentTimeMillis() - createTime) / 1000f)
                LogUtils.httpDebug(url, "msg: ${e.message}, 耗费时间：${time}s", e.stackTraceToString())
                mFailure("-1", "请求失败")
                return
            }
            ResultChecker.checkWithAny(
                result = result,
                judgeKey = judgeCode.first,
                judgeValue = judgeCode.second,
                resultKey = resultKey,
                resultHandler = TaskEventResultHandler(normalRequest, result),
                resultHandlerFail = mFailure
            )
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        with(normalRequest) {
            val time = ((System.currentTimeMillis() - createTime) / 1000f)
            LogUtils.httpDebug(url, "msg: ${t.message}, 耗费时间：${time}s", t.stackTraceToString())
            // Uses a fixed fallback text when the throwable carries no message.
            mFailure("-1", t.message ?: "请求失败")
        }
    }
}
