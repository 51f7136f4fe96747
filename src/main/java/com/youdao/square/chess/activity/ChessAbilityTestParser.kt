/*
 * Callable (String) -> Unit that turns a raw response string into a ChessExamModel and reports the
 * outcome through the request's success or failure callback. The result string given at
 * construction appears only in the debug log when parsing fails.
 */
package com.youdao.square.chess.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.chess.model.ChessExamModel
import com.youdao.yjson.YJson

class ChessAbilityTestParser(private val request: NetworkRequest<ChessExamModel>,
                             private val result: String) : (String) -> Unit {
    override fun invoke(str: String) {
        // 目标类型为 String 时直接回调原始数据
        if (ChessExamModel::class.java.name == String::class.java.name) {
            request.mSuccess.invoke(str as ChessExamModel)
        } else {
            // A null from YJson is the only failure signal checked here.
            val responseResult = YJson.getObj(str, ChessExamModel::class.java)
            if (responseResult != null) {
                request.mSuccess.invoke(responseResult)
            } else {
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
