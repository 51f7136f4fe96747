/*
 * Parses the JSON text it is invoked with into a GomokuHomeModel via YJson for the coroutine
 * request path, reporting the outcome through mSuccess or mFailure.
 */
package com.youdao.square.go.activity.gomoku

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.go.model.GomokuHomeModel
import com.youdao.yjson.YJson

class GomokuHomeInitDataCoroutineParseLambda(private val request : NetworkRequest<GomokuHomeModel>,private val result : String) : (String) -> Unit {

    override fun invoke(json: String) {
        val obj = if (GomokuHomeModel::class.java.name == String::class.java.name) {
            json as GomokuHomeModel
        } else {
            YJson.getObj(json, GomokuHomeModel::class.java)
        }
        // A null parse result logs the url, the full response body and the failing JSON, then
        // fails with code -1.
        if (obj != null) {
            request.mSuccess(obj)
        } else {
            LogUtils.httpDebug(
                request.url, result,
                json
            )
            request.mFailure("-1", "json解析失败")
        }
    }

}
