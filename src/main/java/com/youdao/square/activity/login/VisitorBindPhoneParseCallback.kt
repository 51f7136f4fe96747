/*
 * Callback for a checked response string. It passes the string to the request's mSuccess, and
 * keeps the raw result so that a failed YJson parse can be logged before mFailure is called with
 * code "-1".
 */
package com.youdao.square.activity.login

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class VisitorBindPhoneParseCallback(private val request: NetworkRequest<String>, private val result: String) :
    (String) -> Unit {

    override fun invoke(it: String) {
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess(it)
        } else {
            YJson.getObj(it, String::class.java)?.let { model ->
                request.mSuccess(model)
            } ?: kotlin.run {
                LogUtils.httpDebug(request.url, result, it)
                request.mFailure("-1", "json解析失败")
            }
        }
    }

}
