/*
 * Callback that takes a response string and passes it to the request's success callback as a
 * YJson-parsed AchievementItemModel array. If parsing fails, it logs the failure and reports code
 * "-1".
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.AchievementItemModel
import com.youdao.yjson.YJson

internal class AchievementResultParser(private val request: NetworkRequest<Array<AchievementItemModel>>, private val result: String): (String) -> Unit {
    override fun invoke(body: String) {
        if (Array<AchievementItemModel>::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(body as Array<AchievementItemModel>)
        } else {
            val obj = YJson.getObj(body, Array<AchievementItemModel>::class.java)
            if (obj != null) {
                request.mSuccess.invoke(obj)
            } else {
                // The result string held by this parser is logged next to the body that failed to
                // parse.
                LogUtils.httpDebug(request.url, result, body)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
