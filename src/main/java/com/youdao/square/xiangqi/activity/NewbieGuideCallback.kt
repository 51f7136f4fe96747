/*
 * Handles a Retrofit reply for a NetworkRequest. onResponse passes the body to ResultChecker with
 * the request's judge code and result key, then parses the extracted result as a Boolean for
 * mSuccess. Network errors, empty or unsuccessful replies and parse failures all end in mFailure
 * with code -1, either through handleErr or directly.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 说明:Retrofit异步回调
 */
class NewbieGuideCallback(
    private val normalRequest: NetworkRequest<Any>
) : Callback<String>{
    override fun onResponse(call: Call<String>, response: Response<String>) {
        normalRequest.run {
            val rawData = response.body()
            // A null body or a status outside 200-299 is treated as failure, even when the other
            // check passes.
            if (rawData == null || !response.isSuccessful) {
                handleErr(Exception("请求失败"))
            } else {
                ResultChecker.checkWithAny(
                    rawData,
                    judgeCode.first,
                    judgeCode.second,
                    resultKey,
                    {result: String ->
                        if (Boolean::class.javaObjectType.name == "java.lang.String") {
                            mSuccess(result)
                        } else {
                            // The checked result is parsed as a Boolean; null means parsing
                            // failed, so the raw body is logged and failure -1 is reported.
                            YJson.getObj(result, Boolean::class.javaObjectType)?.let {
                                mSuccess(it)
                            } ?: kotlin.run {
                                LogUtils.httpDebug(url,rawData,result)
                                mFailure("-1", "json解析失败")
                            }
                        }
                    },
                    mFailure
                )
            }
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        normalRequest.handleErr(t)
    }
}

fun NetworkRequest<*>.handleErr(err: Throwable) {
    // Elapsed seconds since the request was created, e.g. 2500 ms gives 2.5.
    val costTime = (System.currentTimeMillis() - createTime) / 1000f
    LogUtils.httpDebug(url, "msg: ${err.message}, 耗费时间：${costTime}s", err.stackTraceToString())
    mFailure("-1", err.message ?: "请求失败")
}
