/*
 * Turns a response string into the Int result of a NetworkRequest<Int> and passes it to the
 * request's success callback, or logs the text and reports a parse failure.
 */
package com.youdao.square.course.player.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class PlayerHttpManagerAddInteractionCoinParseResultClosure(
    private val request: NetworkRequest<Int>,
    private val result: String
) : (String) -> Unit {

    override fun invoke(str: String) {
        if (Int::class.javaObjectType.name == "java.lang.String") {
            request.mSuccess.invoke(str as Int)
        } else {
            // YJson parses the string as an Integer, and a null result is treated as a parse
            // failure.
            val obj: Int? = YJson.getObj(str, Int::class.javaObjectType)
            if (obj != null) {
                request.mSuccess.invoke(obj)
            } else {
                // Logs both the stored result and the string that failed to parse.
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
