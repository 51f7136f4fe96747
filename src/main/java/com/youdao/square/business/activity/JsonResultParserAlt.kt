/*
 * Turns a response string into a DailyChallengeModel with YJson and passes it to the request's
 * success callback. If parsing yields null, it logs the data and reports a failure instead.
 */
package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.task.DailyChallengeModel
import com.youdao.yjson.YJson

class JsonResultParser(private val request: NetworkRequest<DailyChallengeModel>,
                       private val result: String) : (String) -> Unit {

    override fun invoke(successResult: String) {
        // A String result type is passed through without parsing
        if (DailyChallengeModel::class.java.name == "java.lang.String") {
            request.mSuccess(successResult as DailyChallengeModel)
            return
        }

        val obj = YJson.getObj(successResult, DailyChallengeModel::class.java)
        if (obj != null) {
            request.mSuccess(obj)
            return
        }

        // Logs the raw response given at construction next to the string that failed to parse.
        LogUtils.httpDebug(request.url, result, successResult)
        request.mFailure("-1", "json解析失败")
    }
}
