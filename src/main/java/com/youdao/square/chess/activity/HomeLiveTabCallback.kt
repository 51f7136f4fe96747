/*
 * Retrofit callback that turns a raw string response into a HomeCourseStatus and reports the
 * result through the request's mSuccess or mFailure. A non-null body from a successful response
 * goes to ResultChecker.checkWithAny with the request's judge code pair and result key. The value
 * it extracts is parsed with YJson, and a parse failure is logged and reported with code -1. A
 * missing body, an unsuccessful status or a transport failure is logged with the seconds elapsed
 * since createTime and reported with code -1.
 */
package com.youdao.square.chess.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.chess.model.HomeCourseStatus
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeLiveTabCallback(val normalRequest: NetworkRequest<HomeCourseStatus>) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(body, normalRequest.judgeCode.first, normalRequest.judgeCode.second, normalRequest.resultKey, {
                val cls = HomeCourseStatus::class.java
                return@checkWithAny if (cls.name == "java.lang.String") {
                    normalRequest.mSuccess(it as HomeCourseStatus)
                } else {
                    val t = YJson.getObj(it, cls)
                    if (t == null) {
                        LogUtils.httpDebug(normalRequest.url, body, it)
                        normalRequest.mFailure("-1", "json解析失败")
                    } else {
                        normalRequest.mSuccess(t)
                    }
                }
            }, normalRequest.mFailure)
        } else {
            val throwable = Exception("请求失败")
            // Elapsed time in seconds, for example 2500 ms since createTime gives 2.5.
            val spendTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(normalRequest.url, "msg: ${throwable.message}, 耗费时间：${spendTime}s", throwable.stackTraceToString())
            normalRequest.mFailure("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val spendTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${spendTime}s", t.stackTraceToString())
        // Uses a generic message when the throwable carries none.
        normalRequest.mFailure("-1", t.message ?: "请求失败")
    }
}
