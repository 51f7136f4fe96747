/*
 * Parses the ChessUserModel payload for the callback that passes this lambda to ResultChecker. The
 * string passed in is turned into a ChessUserModel with YJson and delivered through mSuccess, or
 * reported as a "-1" JSON parse failure if that gives null.
 */
package com.youdao.square.chess.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.chess.model.ChessUserModel
import com.youdao.yjson.YJson

class ChessUserParseLambda(private val request: NetworkRequest<ChessUserModel>, private val result: String) : (String) -> Unit {
    override fun invoke(t: String) {
        // A String result type is passed through as is; anything else is parsed from JSON
        val obj: Any? = if (ChessUserModel::class.java.name == "java.lang.String") {
            t
        } else {
            // ChessUserModel is not java.lang.String, so this branch always runs.
            YJson.getObj(t, ChessUserModel::class.java as Class<Any>?)
        }
        if (obj != null) {
            request.mSuccess(obj as ChessUserModel)
        } else {
            // result is the full response body captured at construction and t is the string passed
            // in, so the log shows both.
            LogUtils.httpDebug(request.url, result, t)
            request.mFailure("-1","json解析失败")
        }
    }
}
