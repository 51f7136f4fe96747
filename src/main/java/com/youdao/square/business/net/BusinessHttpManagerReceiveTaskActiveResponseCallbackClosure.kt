package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BusinessHttpManagerReceiveTaskActiveResponseCallbackClosure(private val normalRequest: NetworkRequest<String>) : Callback<String> {

    /**
     * A body is used only when the HTTP status is also successful, so a non-2xx reply that carries
     * a body still goes to the failure path.
     */
    override fun onResponse(call: Call<String>, response: Response<String>) {
        response.body()?.takeIf {
            response.isSuccessful
        }?.let {
            ResultChecker.checkWithAny(
                it, normalRequest.judgeCode.first, normalRequest.judgeCode.second, normalRequest.resultKey,
                BusinessHttpManagerReceiveTaskActiveParseResultClosure(normalRequest, it), normalRequest.mFailure
            )
        }
            ?: run {
                val e = Exception("请求失败")
                // Elapsed seconds since the request was created, e.g. 1500 ms gives 1.5.
                val interval = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
                LogUtils.httpDebug(
                    normalRequest.url,
                    "msg: ${e.message}, 耗费时间：${interval}s",
                    e.stackTraceToString(),
                )
                // Any missing body or unsuccessful status is reported with code "-1" and a fixed
                // message, not the server's own.
                normalRequest.mFailure.invoke("-1", "请求失败")
            }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val interval = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${interval}s",
            t.stackTraceToString(),
        )
        // Transport errors also report "-1", falling back to the fixed message when the throwable
        // has no message.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
