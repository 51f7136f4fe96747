/*
 * Delivers the Retrofit result of a string request to the request's callbacks. A successful HTTP
 * response with a non-null body goes to ResultChecker.checkWithAny with the request's judgeCode
 * pair and resultKey. That call either passes the extracted result on to mSuccess or reports
 * through mFailure. A null body, a non-2xx status or a transport error instead logs the seconds
 * elapsed since request.createTime and calls mFailure with code "-1".
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback form of the same checks as checkMultiDeviceStatusCoroutine. Each outcome reaches
 * request.mSuccess or request.mFailure.
 */
class CheckMultiDeviceStatusCallback(val request: NetworkRequest<String>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val responseBody = response.body()
        // Retrofit still calls onResponse for non-2xx statuses, and body() is null for those, so
        // both checks route such replies to the failure branch.
        if (responseBody != null && response.isSuccessful) {
            //检查结果
            ResultChecker.checkWithAny(
                responseBody,
                request.judgeCode.first,
                request.judgeCode.second,
                request.resultKey,
                { result ->
                    if (String::class.java.name == "java.lang.String") {
                        // The extracted result string is handed to mSuccess unchanged.
                        request.mSuccess.invoke(result as String)
                    } else {
                        val entity: String? = YJson.getObj(result, String::class.java)
                        if (entity != null) {
                            request.mSuccess.invoke(entity)
                        } else {
                            LogUtils.httpDebug(request.url, responseBody, result)
                            request.mFailure.invoke("-1", "json解析失败")
                        }
                    }

                },
                request.mFailure
            )
        } else {
            // The exception is never thrown; it only supplies a message and stack trace for the
            // debug log.
            val e = Exception("请求失败")
            // Elapsed seconds as a float, e.g. a 2500 ms gap since createTime logs 2.5.
            val diffTime = (System.currentTimeMillis() - request.createTime) / 1000.0f
            LogUtils.httpDebug(request.url, "msg: ${e.message}, 耗费时间：${diffTime}s", e.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
        }
    }

    /**
     * Used when no HTTP response arrived, such as on network errors; the throwable's message goes
     * to mFailure, with a fixed text when it is null.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        val diffTime = (System.currentTimeMillis() - request.createTime) / 1000.0f
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${diffTime}s", t.stackTraceToString())
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }

}
