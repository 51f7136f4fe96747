/*
 * Success callback passed to ResultChecker that forwards the extracted JSON text to the request's
 * success callback, or reports a parse failure with code "-1".
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

/**
 * 请求成功回调
 * @property request NetworkRequest
 * @property result String
 */
internal class ChangeFollowParseCallback(private val request: NetworkRequest<String>, private val result: String) : (String) -> Unit {

    override fun invoke(json: String) {
        // On the JVM this comparison is always true, so the text is forwarded unparsed.
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(json)
        } else {
            val any = YJson.getObj<String>(json, String::class.java)
            if (any != null) {
                request.mSuccess.invoke(any)
            } else {
                // Logs the whole response body kept at construction next to the fragment that
                // failed to parse.
                LogUtils.httpDebug(request.url, result, json)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
