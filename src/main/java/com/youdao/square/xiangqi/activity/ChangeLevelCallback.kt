/*
 * Adapts a Retrofit callback to a NetworkRequest. A response that has a body and a 2xx status goes
 * through ResultChecker with the request's judge code and result key. A non-2xx status, a null
 * body or a transport failure is logged with the elapsed seconds and reported to mFailure with
 * code "-1".
 */
package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeLevelCallback(private val normalRequest: NetworkRequest<String>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        normalRequest.apply {
            val responseStr = response.body()
            // Both a body and a 2xx status are required, so an error status that carries a body
            // still takes the failure branch.
            if (responseStr != null && response.isSuccessful) {
                ResultChecker.checkWithAny(
                    responseStr,
                    judgeCode.first as String,
                    judgeCode.second,
                    resultKey,
                    ParseResultCallback(this, responseStr),
                    mFailure
                )
            } else {
                val e: Throwable = Exception("请求失败")
                // Elapsed seconds since the request was created; for example, 1500 ms gives 1.5.
                val time: Float =
                    (System.currentTimeMillis() - createTime) / 1000.0f
                LogUtils.httpDebug(
                    url,
                    "msg: ${e.message}, 耗费时间：${time}s",
                    e.stackTraceToString()
                )
                mFailure("-1", "请求失败")
            }
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val time: Float = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${time}s",
            t.stackTraceToString()
        )
        normalRequest.mFailure("-1", t.message?: "请求失败")
    }

}
