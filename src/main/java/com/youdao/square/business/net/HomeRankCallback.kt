/*
 * Receives the outcome of an asynchronous Retrofit call and turns it into the request's callbacks.
 * A successful HTTP response with a body goes to ResultChecker with the request's judge code pair
 * and result key, and the json it hands back is parsed into a Boolean for mSuccess. An empty body,
 * a non-2xx status, a transport error or a parse failure each end in mFailure with code "-1", and
 * the error paths log the time elapsed since request.createTime.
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
 * retrofit异步回调
 */
class HomeRankCallback(private val request: NetworkRequest<Boolean>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {

        // Both checks are needed: a 2xx response can still carry a null body, and a non-2xx
        // response goes to the failure branch without its body being examined.
        val body = response.body()
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                body,
                request.judgeCode.first,
                request.judgeCode.second,
                request.resultKey,
                { json ->
                    if (Boolean::class.java.name == "java.lang.String") {
                        request.mSuccess(json as Boolean)
                    } else {
                        val result = YJson.getObj(json, Boolean::class.java)
                        // A null parse result is logged together with the full body and the
                        // extracted json, then reported as a json parse failure instead of calling
                        // mSuccess.
                        if (result == null) {
                            LogUtils.httpDebug(
                                request.url,
                                body,
                                json
                            )
                            request.mFailure("-1", "json解析失败")
                        } else {
                            request.mSuccess(result)
                        }
                    }
                },
                request.mFailure
            )
        } else {
            val throwable = Exception("请求失败")
            // Elapsed seconds as a Float, e.g. a request created 1500 ms ago gives 1.5.
            val since = (System.currentTimeMillis() - request.createTime).toFloat() / 1000
            LogUtils.httpDebug(
                request.url,
                "msg: ${throwable.message}, 耗费时间：${since}s",
                throwable.stackTraceToString()
            )
            request.mFailure("-1", "请求失败")
        }
    }

    /**
     * Retrofit calls this for transport errors or cancellation; the throwable's message becomes
     * the failure text, falling back to the generic text when it is null.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        val since = (System.currentTimeMillis() - request.createTime).toFloat() / 1000
        LogUtils.httpDebug(
            request.url,
            "msg: ${t.message}, 耗费时间：${since}s",
            t.stackTraceToString()
        )
        request.mFailure("-1", t.message ?: "请求失败")
    }
}
