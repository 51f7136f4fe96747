/*
 * Serves as the success callback given to the result check, forwarding the value it receives to
 * the request's success or failure callback. It keeps the whole response body only for the debug
 * log written when parsing yields null.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class HttpResultParser(
    private val request: NetworkRequest<String>,
    private val result: String
) : (String) -> Unit {
    override fun invoke(value: String) {
        // String results are passed through without JSON parsing
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(value)
        } else {
            val resultObj = YJson.getObj(value, String::class.java)
            // A null parse result logs the body and value, then reports failure with code "-1".
            if (resultObj != null) {
                request.mSuccess.invoke(resultObj)
            } else {
                LogUtils.httpDebug(
                    request.url,
                    result,
                    value
                )
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
