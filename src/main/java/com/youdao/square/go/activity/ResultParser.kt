/*
 * Success handler that requestWithTimeout gives to ResultChecker. It forwards the checked string
 * to the request's success callback, or parses it with YJson. If parsing gives null, it logs the
 * URL with both strings and fails with "-1".
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class ResultParser(private val request: NetworkRequest<String>, private val result: String) :
    (String) -> Unit {
    override fun invoke(json: String) {
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(json)
        } else {
            val obj = YJson.getObj(json, String::class.java)
            if (obj != null) {
                request.mSuccess.invoke(obj)
            } else {
                LogUtils.httpDebug(request.url, result, json)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }

}
