package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for the breakup-room request; every path ends in exactly one call to mSuccess
 * or mFailure.
 */
class FriendRoomActivityBreakupRoomResponseCallbackClosure(private val normalRequest: NetworkRequest<String>) :
    Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val result = response.body()
        // A null body counts as failure even on a 2xx status, so both conditions must hold before
        // the result is checked.
        if (result != null && response.isSuccessful) {
            // Code and message validation is delegated to ResultChecker, and a rejected code goes
            // straight to mFailure.
            ResultChecker.checkWithAny(
                result,
                normalRequest.judgeCode.first,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                { str: String ->
                    //需要成功时返回String特殊处理
                    if (String::class.java.name == "java.lang.String") {
                        // The target type is String, so the payload is passed through as is and
                        // never parsed by YJson.
                        normalRequest.mSuccess(str)
                    } else {
                        val clasz = String::class.java
                        val entity = YJson.getObj(str, clasz)
                        if (entity != null) {
                            normalRequest.mSuccess(entity)
                        } else {
                            LogUtils.httpDebug(
                                normalRequest.url,
                                result,
                                str
                            )
                            // Parse failures use the same "-1" code as transport failures, so
                            // callers cannot tell the two apart by code.
                            normalRequest.mFailure("-1", "json解析失败")
                        }
                    }
                },
                normalRequest.mFailure
            )
        } else {
            val e = Exception("请求失败")
            // Elapsed seconds since the request was created, for example 2500 ms gives 2.5.
            val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(
                normalRequest.url,
                "msg: ${e.message}, 耗费时间：${cost}s",
                e.stackTraceToString()
            )
            normalRequest.mFailure("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val cost = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${cost}s",
            t.stackTraceToString()
        )
        // A throwable with no message falls back to the generic failure text.
        normalRequest.mFailure("-1", t.message ?: "请求失败")
    }
}
