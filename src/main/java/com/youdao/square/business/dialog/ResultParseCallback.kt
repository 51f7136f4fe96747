/*
 * Success callback that parses a JSON string into an AchievementDetailModel and passes it to the
 * request's success callback, or logs and reports a parse failure with code "-1".
 */
package com.youdao.square.business.dialog

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.AchievementDetailModel
import com.youdao.yjson.YJson

internal class ResultParseCallback(
    private val request: NetworkRequest<AchievementDetailModel>,
    private val result: String
) : (String) -> Unit {
    override fun invoke(json: String) {
        if (AchievementDetailModel::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(json as AchievementDetailModel)
            return
        }

        // The local result shadows the field, so the failure log below uses this.result for the
        // full response body next to the extracted json.
        val result = YJson.getObj(json, AchievementDetailModel::class.java)
        if (result == null) {
            LogUtils.httpDebug(request.url, this.result, json)
            request.mFailure.invoke("-1", "json解析失败")
        } else {
            request.mSuccess.invoke(result)
        }
    }
}
