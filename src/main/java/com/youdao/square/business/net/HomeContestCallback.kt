/*
 * Turns the string result of an enqueued Retrofit call into a ContestInfoModel for the
 * NetworkRequest's success callback, or into failure code "-1" and a message for its failure
 * callback. A successful HTTP response with a body goes to ResultChecker.checkWithAny, and the
 * value that reaches its lambda is parsed with YJson. A missing body, an error status, a parse
 * failure and a transport error are each logged with the elapsed time before failure is reported.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.ContestInfoModel
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeContestCallback(
    private val request: NetworkRequest<ContestInfoModel>
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val json = response.body()
        if (json == null || !response.isSuccessful) {
            val t = Exception("请求失败")
            // Elapsed seconds since the request was created; for example, 2500 ms gives 2.5.
            val dt = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${dt}s", t.stackTraceToString())
            request.mFailure.invoke("-1", "请求失败")
            return
        }
        ResultChecker.checkWithAny(json, request.judgeCode.first, request.judgeCode.second, request.resultKey, {
            if (ContestInfoModel::class.java.name == "java.lang.String") {
                request.mSuccess.invoke(it as ContestInfoModel)
            } else {
                val obj = YJson.getObj(it, ContestInfoModel::class.java)
                if (obj != null) {
                    request.mSuccess.invoke(obj)
                } else {
                    // On a parse failure, the raw body is logged next to the extracted value so
                    // the mismatch can be seen.
                    LogUtils.httpDebug(request.url, json, it)
                    request.mFailure.invoke("-1", "json解析失败")
                }
            }
        }, request.mFailure)

    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        // Transport errors use the throwable's message, or the fixed text when that message is
        // null.
        val dt = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${dt}s", t.stackTraceToString())
        request.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
