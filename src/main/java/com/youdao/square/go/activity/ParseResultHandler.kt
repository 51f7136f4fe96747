/*
 * Delivers a checked response string to the request's success callback. If the type-name test
 * fails, it parses the string with YJson instead, and a null result is logged and reported as
 * failure code -1.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class ParseResultHandler(private val request: NetworkRequest<String>, private val result: String) : (String) -> Unit {
    override fun invoke(str: String) {
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess(str)
        } else {
            YJson.getObj(str, String::class.java)?.let {
                //解析成功
                request.mSuccess(it)
            } ?: kotlin.run {
                // The log pairs the raw result held since construction with the string that did
                // not parse.
                LogUtils.httpDebug(request.url, result, str)
                //解析失败
                request.mFailure("-1", "json解析失败")
            }
        }
    }
}
