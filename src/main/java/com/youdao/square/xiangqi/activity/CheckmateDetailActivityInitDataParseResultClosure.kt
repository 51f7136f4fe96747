/*
 * Turns a response body string into a XiangQiCheckmateDetailModel with YJson and routes the
 * outcome to the request's success or failure callback.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.yjson.YJson
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.xiangqi.model.XiangQiCheckmateDetailModel

/**
 * Parses the response body into the model and hands it to the request's callbacks.
 */
internal class CheckmateDetailActivityInitDataParseResultClosure(
    private val parseResult: NetworkRequest<XiangQiCheckmateDetailModel>,
    private val result: String
) : (String) -> Unit {
    override fun invoke(data: String) {
        val responseType = XiangQiCheckmateDetailModel::class.java
        // Only a String model type skips parsing and casts the raw body.
        if (responseType.name == "java.lang.String") {
            parseResult.mSuccess.invoke(data as XiangQiCheckmateDetailModel)
        } else {
            val responseObj = YJson.getObj(data, responseType)
            // A null parse result counts as failure: the URL, result and body are logged, then
            // mFailure gets code "-1".
            if (responseObj != null) {
                parseResult.mSuccess.invoke(responseObj)
            } else {
                LogUtils.httpDebug(parseResult.url, result, data)
                parseResult.mFailure.invoke("-1", "json解析失败")
            }
        }
    }

}
