package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.go.model.HomeCourseStatus
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for the tab ad request; every path ends in exactly one call to mSuccess or
 * mFailure of the wrapped request.
 */
class GoHomeActivityInitTabAdDataResponseCallbackClosure(private val normalRequest: NetworkRequest<HomeCourseStatus>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val result = response.body()
        // A null body or a non-2xx status both count as failure, even when the other looks fine.
        if (result != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                result,
                normalRequest.judgeCode.first as String,
                normalRequest.judgeCode.second,
                normalRequest.resultKey,
                { s: String ->
                    // A String target is handed on unparsed; anything else is parsed from JSON
                    if (HomeCourseStatus::class.java.name == "java.lang.String") {
                        // HomeCourseStatus is not String, so this cast branch is never taken here.
                        normalRequest.mSuccess.invoke(s as HomeCourseStatus)
                    } else {
                        val any = YJson.getObj(s, HomeCourseStatus::class.java)
                        if (any != null) {
                            normalRequest.mSuccess.invoke(any)
                        } else {
                            // Logs both the raw response and the extracted payload so a parse
                            // failure can be traced.
                            LogUtils.httpDebug(normalRequest.url, result, s)
                            normalRequest.mFailure.invoke("-1", "json解析失败")
                        }
                    }
                },
                normalRequest.mFailure
            )
        } else {
            val e = Exception("请求失败")
            // Elapsed time in seconds with fractions, e.g. 2350 ms since createTime gives 2.35.
            val costSeconds = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
            LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${costSeconds}s", e.stackTraceToString())
            normalRequest.mFailure.invoke("-1", "请求失败")
        }
    }

    /**
     * Transport-level failure such as no network or a timeout; no response body exists here.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        val costSeconds = (System.currentTimeMillis() - normalRequest.createTime) / 1000.0f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${costSeconds}s", t.stackTraceToString())
        // Falls back to a fixed message when the throwable carries none.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
