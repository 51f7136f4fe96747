package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.go.model.EndingGameCategory
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for one NetworkRequest; every outcome ends in exactly one call to mSuccess or
 * mFailure, always with code "-1" on failure.
 */
class EndingGameActivityInitDataResponseCallbackClosure(private val normalRequest: NetworkRequest<EndingGameCategory>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val result = response.body()
        // A null body counts as failure even on a 2xx status, and a non-2xx status is a failure
        // even with a body.
        if (result != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                result,
                normalRequest.judgeCode.first,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                { str: String ->
                    // A String target is handed on as is, anything else is parsed from JSON
                    if (EndingGameCategory::class.java.name == String::class.java.name) {
                        (normalRequest.mSuccess as ((EndingGameCategory) -> Unit))(str as EndingGameCategory)
                    } else {
                        // A null from YJson is treated as a parse failure rather than passed to
                        // mSuccess.
                        val data = YJson.getObj(str, EndingGameCategory::class.java)
                        if (data != null) {
                            (normalRequest.mSuccess as ((EndingGameCategory) -> Unit))(data)
                        } else {
                            // Logs the whole response body beside the extracted string so the
                            // parse failure can be traced.
                            LogUtils.httpDebug(normalRequest.url, result, str)
                            normalRequest.mFailure("-1", "json解析失败")
                        }
                    }
                },
                normalRequest.mFailure
            )
        } else {
            val e = Exception("请求失败")
            // Elapsed seconds since the request was created, e.g. 2500 ms gives 2.5.
            val costTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(
                normalRequest.url,
                "msg: " + e.message.toString() + ", 耗费时间：" + costTime + "s",
                e.stackTraceToString()
            )
            normalRequest.mFailure("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        val costTime = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: " + t.message.toString() + ", 耗费时间：" + costTime + "s",
            t.stackTraceToString()
        )
        // Falls back to a fixed message when the throwable carries none.
        normalRequest.mFailure("-1", t.message ?: "请求失败")
    }
}
