/*
 * Success callback that commitProgressRequest hands to ResultChecker, built with the request and
 * its raw response body, and called with the string ResultChecker passes on.
 */
package com.youdao.square.course.player.activity.live

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

/**
 * Implementing the plain function type (String) -> Unit lets an instance stand wherever a success
 * lambda is expected.
 */
class CommitProgressParseCallback(
    private val request: NetworkRequest<String>,
    private val result: String
) : (String) -> Unit {

    override fun invoke(str: String) {
        // String results are handed over as they are, other types are parsed from JSON
        if (String::class.java.name == String::class.java.name) {
            request.mSuccess.invoke(str)
        } else {
            val t = YJson.getObj(str, String::class.java)
            if (t != null) {
                request.mSuccess.invoke(t)

            } else {
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
