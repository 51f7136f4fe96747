/*
 * Adapts a Retrofit string callback to a NetworkRequest. A response with a body goes to
 * ResultChecker, which uses the request's judge pair and result key to pick the request's success
 * or failure handler. HTTP errors, empty bodies and transport failures are logged with elapsed
 * time and reported as failure with code "-1".
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 封装的基础请求方法
 */
internal class NetworkRequestCallback(private val request: NetworkRequest<String>) : Callback<String> {
    override fun onResponse(call: Call<String>, result: Response<String>) {
        val body = result.body()
        // 接口没出现错误
        if (body != null && result.isSuccessful) {
            // The judgeCode pair supplies the key to inspect and its expected value. The request's
            // own mFailure is reused when that check fails.
            ResultChecker.checkWithAny(
                result = body,
                judgeKey = request.judgeCode.first,
                judgeValue = request.judgeCode.second,
                resultKey = request.resultKey,
                resultHandler = { json ->
                    if (String::class.java.name == String::class.java.name) {
                        // The extracted string is passed straight to the success handler.
                        request.mSuccess(json)
                            return@checkWithAny
                    }
                    val obj = YJson.getObj(json, String::class.java)
                    if (obj != null) {
                        request.mSuccess(obj)
                    } else {
                        LogUtils.httpDebug(request.url, body, json)
                        request.mFailure("-1", "json解析失败")
                    }
                },
                resultHandlerFail = request.mFailure
            )
        } else {
            val throwable = Exception("请求失败")
            // Elapsed seconds since the request was created, e.g. 1500 ms gives 1.5.
            val houseTime: Float = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(
                request.url,
                "msg: " + throwable.message + ", 耗费时间：" + houseTime + "s",
                throwable.stackTraceToString()
            )
            // 接口出现问题, 返回失败
            request.mFailure("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val houseTime: Float = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: " + t.message + ", 耗费时间：" + houseTime + "s",
            t.stackTraceToString()
        )
        // Falls back to the generic message when the throwable has none.
        request.mFailure("-1", t.message ?: "请求失败")
    }
}
