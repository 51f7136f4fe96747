/*
 * Takes a response body string and either passes it straight to the request's success callback or
 * parses it and reports the result.
 */
package com.youdao.square.webview

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class SquareExtraApiShareForTypeHandleParseResultClosure(
    private val request: NetworkRequest<String>,
    private val result: String
) : (String) -> Unit {

    override fun invoke(body: String) {
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(body)
        } else {
            // The body is parsed with YJson. A null result logs the stored result text and reports
            // failure code "-1".
            val obj = YJson.getObj(body, String::class.java)
            if (obj != null) {
                request.mSuccess.invoke(obj)
            } else {
                LogUtils.httpDebug(request.url, result, body)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
