/*
 * Parses a response body into an AiBattleStatus and reports the result through the request's
 * success or failure callback.
 */
package com.youdao.square.chess.utils

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class ChessUtilsCheckAiBattleStatusParseAiBattleStatusClosure(private val request: NetworkRequest<Any>, private val result: String) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(str: String) {
        // If AiBattleStatus's runtime class name is java.lang.String, the body is passed on
        // without parsing; otherwise YJson builds the object.
        if (AiBattleStatus::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(str as AiBattleStatus)
        } else {
            val data = YJson.getObj(str, AiBattleStatus::class.java)
            if (data != null) {
                request.mSuccess.invoke(data)
            } else {
                // When YJson returns null, the url, the outer result and the body are logged, and
                // failure is reported with code "-1".
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }

}
