/*
 * Success handler given to ResultChecker for a start-challenge response: it turns the string it
 * receives into a StartChallengeModel with YJson and passes it to the success callback, or logs
 * the full response and reports a "-1" parse failure when YJson returns null.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.task.StartChallengeModel
import com.youdao.yjson.YJson

class StartChallengeJsonParser(private val request: NetworkRequest<StartChallengeModel>, private val result: String): (String) -> Unit {
    override fun invoke(str: String) {
        if (StartChallengeModel::class.java.name == String::class.java.name) {
            request.mSuccess.invoke(str as StartChallengeModel)
        } else {
            val res = YJson.getObj(str, StartChallengeModel::class.java)
            if (res != null) {
                request.mSuccess.invoke(res)
            } else {
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
