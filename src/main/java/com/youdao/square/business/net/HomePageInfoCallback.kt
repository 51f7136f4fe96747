/*
 * Turns a Retrofit callback that receives a raw string body into calls on the success and failure
 * lambdas of a NetworkRequest of HomePageModel. A successful, non-null body goes to
 * ResultChecker.checkWithAny with the request's judge code pair and result key. The extracted data
 * is parsed into HomePageModel with YJson and handed to mSuccess. Empty or unsuccessful responses
 * and transport errors log the elapsed seconds, and they and parse failures report code "-1" to
 * mFailure.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.HomePageModel
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class HomePageInfoCallback(private val normalRequest: NetworkRequest<HomePageModel>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val responseJson = response.body()
        // A null body is handled the same as a non-2xx status: both report "-1" and return before
        // ResultChecker runs.
        if (responseJson == null || !response.isSuccessful) {
            val e = Exception("请求失败")
            // Elapsed seconds since the request's createTime, e.g. 2500 ms logs 2.5s.
            val costTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${costTime}s", e.stackTraceToString())
            normalRequest.mFailure.invoke("-1", "请求失败")
            return
        }

        ResultChecker.checkWithAny(
            responseJson,
            normalRequest.judgeCode.first,
            normalRequest.judgeCode.second,
            normalRequest.resultKey,
            { successData ->
                val model = if (HomePageModel::class.java.name == "java.lang.String") {
                    successData as HomePageModel
                } else {
                    // YJson.getObj builds the model from the extracted data; a null result falls
                    // through to the parse-failure branch below.
                    YJson.getObj(
                        successData,
                        HomePageModel::class.java
                    )
                }
                // On a null model, the whole response and the extracted fragment are both logged
                // before mFailure is told parsing failed.
                model?.also { normalRequest.mSuccess.invoke(it) } ?: run {
                    // json解析失败
                    LogUtils.httpDebug(normalRequest.url, responseJson, successData)
                    normalRequest.mFailure.invoke("-1", "json解析失败")
                }
            },
            normalRequest.mFailure
        )
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val costTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${costTime}s", t.stackTraceToString())
        // Network-level errors fall back to the generic failure text when the throwable has no
        // message.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
