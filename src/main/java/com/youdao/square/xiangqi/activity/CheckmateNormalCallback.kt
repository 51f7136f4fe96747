/*
 * Handles the Retrofit callback of an enqueued call for a NetworkRequest and sends every outcome
 * to that request's own callbacks. A transport error, an unsuccessful status or an empty body is
 * logged with its elapsed time and reported to mFailure with code "-1". A usable body goes to
 * ResultChecker.checkWithAny, which is given a CheckmateResultParser to turn the extracted JSON
 * into XiangQiCheckmateItemModel entries.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckmateNormalCallback(private val normalRequest: NetworkRequest<Any>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val result = response.body()
        if (result == null || !response.isSuccessful) {
            val e = Exception("请求失败")
            // Elapsed seconds since the request was created; for example, 2500 ms gives 2.5.
            val time = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${time}s", e.stackTraceToString())
            normalRequest.mFailure.invoke("-1", "请求失败")
        } else {
            // judgeCode.first is cast to String, so a value of any other type throws here.
            ResultChecker.checkWithAny(
                result,
                normalRequest.judgeCode.first as String,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                CheckmateResultParser(normalRequest, result),
                normalRequest.mFailure
            )
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val time = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${time}s", t.stackTraceToString())
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }

}
