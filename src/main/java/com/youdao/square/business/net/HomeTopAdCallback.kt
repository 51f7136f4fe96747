/*
 * Retrofit callback that turns a raw String response into a HomeAdModel and hands the outcome to
 * the NetworkRequest's mSuccess or mFailure. An empty or unsuccessful response, and a transport
 * failure, are each logged with the time elapsed since request.createTime and reported with code
 * "-1". Otherwise ResultChecker.checkWithAny receives the body, the judgeCode pair and resultKey,
 * together with a parsing lambda and mFailure.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.HomeAdModel
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeTopAdCallback(private val request: NetworkRequest<HomeAdModel>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        if (response.body() == null || !response.isSuccessful) {
            val e = Exception("请求失败")
            // Elapsed time in seconds: 1500 ms since createTime gives 1.5.
            val cost = (System.currentTimeMillis() - request.createTime) / 1000.0f
            LogUtils.httpDebug(
                request.url,
                "msg: ${e.message}, 耗费时间：${cost}s",
                e.stackTraceToString()
            )
            request.mFailure.invoke("-1", "请求失败")
            return
        }
        ResultChecker.checkWithAny(
            response.body()!!,
            request.judgeCode.first,
            request.judgeCode.second,
            request.resultKey,
            { rs: String ->
                // 解析数据
                if (HomeAdModel::class.java.name == String::class.java.name) {
                    request.mSuccess.invoke(rs as HomeAdModel)
                } else {
                    // When the parse yields null, both the full body and the extracted rs are
                    // logged before the JSON failure is reported.
                    YJson.getObj(rs, HomeAdModel::class.java)?.let {
                        request.mSuccess.invoke(it)
                    } ?: run {
                        LogUtils.httpDebug(request.url, response.body()!!, rs)
                        request.mFailure.invoke("-1", "json解析失败")
                    }
                }
            }, request.mFailure
        )
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val cost = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(
            request.url,
            "msg: ${t.message}, 耗费时间：${cost}s",
            t.stackTraceToString()
        )
        // Falls back to a fixed message when the throwable has none.
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
