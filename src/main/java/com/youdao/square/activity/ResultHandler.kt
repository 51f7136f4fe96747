/*
 * Callable used as the success callback for a checked response; it forwards the string to the
 * request's success callback, and keeps `result`, the full response body, for the debug log.
 */
package com.youdao.square.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class ResultHandler(private val request: NetworkRequest<String>, private val result: String) :
    (String) -> Unit {

    override fun invoke(str: String) {
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess(str)
            return
        }
        val data = YJson.getObj(str, String::class.java)
        if (data != null)
            request.mSuccess(data)
        else {
            LogUtils.httpDebug(request.url, result, str)
            request.mFailure("-1", "json解析失败")
        }
    }
}
