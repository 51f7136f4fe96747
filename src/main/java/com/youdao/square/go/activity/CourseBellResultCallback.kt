/*
 * Success callback handed to ResultChecker.checkWithAny for a string request. invoke passes the
 * string it receives on to the request's mSuccess, and the full response body is kept in result
 * for the debug log.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class CourseBellResultCallback(
    private val request: NetworkRequest<String>,
    private val result: String
) : (String) -> Unit {
    override fun invoke(str: String) {
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess(str)
        } else {
            val obj = YJson.getObj(str, String::class.java)
            if (obj != null) {
                request.mSuccess(obj)
            } else {
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure("-1", "json解析失败")
            }
        }
    }
}
