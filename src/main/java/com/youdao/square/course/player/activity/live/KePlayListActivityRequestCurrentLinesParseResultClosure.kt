/*
 * Success handler that parses the checked string into PlaylistRatioModel with YJson and passes it
 * to request.mSuccess.
 */
package com.youdao.square.course.player.activity.live

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class KePlayListActivityRequestCurrentLinesParseResultClosure(
    private val request: NetworkRequest<PlaylistRatioModel>,
    private val result: String
) : (String) -> Unit {
    override fun invoke(str: String) {
        if (PlaylistRatioModel::class.java.name == String::class.java.name) {
            return request.mSuccess.invoke(str as PlaylistRatioModel)
        }
        YJson.getObj(str, PlaylistRatioModel::class.java).let { obj ->
            if (obj != null)
                request.mSuccess.invoke(obj)
            else {
                // A null parse logs both the full response and the extracted string, then fails
                // with code "-1".
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
