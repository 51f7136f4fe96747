/*
 * Turns the payload handed over after the response check into a ContestInfoModel and passes it to
 * the request's mSuccess. If YJson cannot build the object, it logs the raw data and calls
 * mFailure with code "-1" and a JSON-parse error message.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.ContestInfoModel
import com.youdao.yjson.YJson

internal class HomeSwissContestParser(
    private val request: NetworkRequest<ContestInfoModel>,
    private val result: String,
) : (String) -> Unit {
    override fun invoke(data: String) {
        when (ContestInfoModel::class.java.name) {
            "java.lang.String" -> request.mSuccess(data as ContestInfoModel)
            else -> {
                val obj = YJson.getObj(data, ContestInfoModel::class.java)
                if (obj != null) request.mSuccess(obj)
                else {
                    // Logs the full response body alongside the data that failed to parse, to help
                    // diagnosis.
                    LogUtils.httpDebug(request.url, result, data)
                    request.mFailure("-1", "json解析失败")
                }
            }
        }
    }
}
