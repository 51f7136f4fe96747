/*
 * Adapts a Retrofit string call to the callbacks carried by a NetworkRequest. A successful HTTP
 * response with a body goes to ResultChecker.checkWithAny, along with a success lambda and the
 * request's mFailure callback. A missing body, an unsuccessful status or a transport failure ends
 * in mFailure with code "-1" after the URL, message and elapsed seconds are logged. createTime
 * must be set on the request before the call is enqueued, since both failure paths measure from
 * it.
 */
package com.youdao.square.business.dialog.online

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @descI:普通请求结果回调
 */
internal class InvitationRequestCallback(
    private val request: NetworkRequest<String>
) : Callback<String> {
    /**
     * A null body and an unsuccessful status lead to the same "请求失败" failure, so the caller cannot
     * tell them apart from the message.
     */
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val resultInfo = response.body()
        if (resultInfo != null && response.isSuccessful) {
            ResultChecker.checkWithAny(resultInfo,
                request.judgeCode.first,
                request.judgeCode.second,
                request.resultKey,
                {
                    if (String::class.java.name == "java.lang.String") {
                        request.mSuccess(it)
                    } else {
                        val json = YJson.getObj(it, String::class.java)
                        if (json != null) {
                            request.mSuccess(json)
                        } else {
                            LogUtils.httpDebug(request.url, resultInfo, it)
                            request.mFailure("-1", "json解析失败")
                        }
                    }
                },
                request.mFailure)
        } else {
            val throwable = Exception("请求失败")
            // Milliseconds since the request was created, divided by 1000f to get seconds; for
            // example, 1250 ms is logged as 1.25s.
            val costTime =
                (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(
                request.url,
                "msg: ${throwable.message}, 耗费时间：${costTime}s",
                throwable.stackTraceToString()
            )
            request.mFailure("-1", "请求失败")
        }
    }

    /**
     * Retrofit calls this for network errors and cancellation. The throwable's own message is
     * forwarded, or "请求失败" when it has none.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(
            request.url,
            "msg: ${t.message}, 耗费时间：${costTime}s",
            t.stackTraceToString()
        )
        request.mFailure(
            "-1",
            t.message ?: "请求失败"
        )
    }
}
