/*
 * Adapts a Retrofit string callback to a NetworkRequest. A successful response with a non-null
 * body goes to ResultChecker.checkWithAny with the request's judge code pair and result key, and
 * that call picks mSuccess or mFailure. A failed status, a null body or a transport error is
 * logged with the elapsed time and reported to mFailure with code "-1".
 */
package com.youdao.square.userinfo.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeUserInfoCallback(
    private val normalRequest: NetworkRequest<Any>
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val body = response.body()
        if (body != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                body, normalRequest.judgeCode.first, normalRequest.judgeCode.second,
                normalRequest.resultKey,
                {
                    if (String::class.java.name == "java.lang.String") {
                        normalRequest.mSuccess.invoke(it)
                    } else {
                        val t = YJson.getObj(it, String::class.java)
                        if (t != null) {
                            normalRequest.mSuccess.invoke(t)
                        } else {
                            LogUtils.httpDebug(normalRequest.url, body, it)
                            normalRequest.mFailure.invoke("-1", "json解析失败")
                        }
                    }
                }, normalRequest.mFailure
            )
        } else {
            // A non-2xx status and a null body both end up here; the Exception is built only so
            // httpDebugLogError can log a stack trace and the seconds spent.
            Exception("请求失败").httpDebugLogError(normalRequest.url, normalRequest.createTime)
            normalRequest.mFailure.invoke("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        t.httpDebugLogError(normalRequest.url, normalRequest.createTime)
        // Falls back to the fixed text when the throwable has no message.
        normalRequest.mFailure.invoke("-1", t.message ?: "请求失败")
    }
}
