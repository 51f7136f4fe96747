/*
 * Receives the asynchronous Retrofit result of a contest-info request and forwards it to that
 * request's callbacks. A 2xx response with a body goes to ResultChecker, which applies the
 * request's judge code and result key and passes success to a HomeSwissContestParser built from
 * the request and the body. Other responses and transport errors are logged with elapsed time and
 * reported through mFailure with code "-1".
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.ContestInfoModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeSwissContestCallback(private val normalRequest: NetworkRequest<ContestInfoModel>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        normalRequest.apply {
            // Both a non-null body and a successful status are required, so a 2xx response with an
            // empty body is still reported as a failure.
            if (response.body() != null && response.isSuccessful) {
                val body = response.body()!!
                ResultChecker.checkWithAny(
                    body,
                    judgeCode.first as String,
                    judgeCode.second,
                    resultKey,
                    HomeSwissContestParser(this, body),
                    mFailure
                )
            } else {
                val defaultThrowable = Exception("请求失败")
                // Seconds elapsed since the request was created; for example, 2500 ms shows as
                // 2.5s in the log.
                val time = (System.currentTimeMillis() - createTime) / 1000F
                LogUtils.httpDebug(url, "msg: ${defaultThrowable.message}, 耗费时间：${time}s", defaultThrowable.stackTraceToString())
                mFailure("-1", "请求失败")
            }
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        normalRequest.apply {
            val time = (System.currentTimeMillis() - createTime) / 1000F
            LogUtils.httpDebug(url, "msg: ${t.message}, 耗费时间：${time}s", t.stackTraceToString())
            // Transport errors such as no connection land here, and a fixed message is used when
            // the throwable carries none.
            mFailure("-1", t.message ?: "请求失败")
        }
    }
}
