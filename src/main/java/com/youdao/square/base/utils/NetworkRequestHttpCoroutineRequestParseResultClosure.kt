/*
 * Turns a response body string into the request's outcome: a non-null YJson parse goes to
 * mSuccess, otherwise the url, stored result and body are logged and mFailure gets code "-1".
 */
package com.youdao.square.base.utils

import com.youdao.yjson.YJson

/**
 * http响应解析
 */
class NetworkRequestHttpCoroutineRequestParseResultClosure(
    private val request: NetworkRequest<Any>,
    private val result: String
) :
    (String) -> Unit {
    override fun invoke(str: String) {
        if(Any::class.java.name == String::class.java.name) {
            request.mSuccess(str)
        } else {
            val response = YJson.getObj(str, Any::class.java)
            if (response != null) {
                request.mSuccess(response)
            } else {
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure("-1", "json解析失败")
            }
        }
    }
}
