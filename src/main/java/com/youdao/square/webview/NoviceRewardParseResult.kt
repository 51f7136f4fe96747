/*
 * Acts as the success continuation that NoviceRewardHttpCoroutine passes to
 * ResultChecker.checkWithAny. Invoking it hands the given string unchanged to the request's
 * mSuccess callback and returns, and the raw body it holds is used only in the debug log on its
 * failure path.
 */
package com.youdao.square.webview

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class NoviceRewardParseResult(
    private val request: NetworkRequest<String>,
    private val result: String
) : Function1<String, Unit> {
    override fun invoke(jsonString: String) {
        if (String::class.java.name == String::class.java.name) {
            request.mSuccess.invoke(jsonString as String)
            return
        }
        val data = YJson.getObj(jsonString, String::class.java)
        if (data != null) {
            request.mSuccess.invoke(data as String)
        } else {
            LogUtils.httpDebug(
                request.url,
                result,
                jsonString
            )
            request.mFailure.invoke(
                "-1",
                "json解析失败"
            )
        }
    }
}
