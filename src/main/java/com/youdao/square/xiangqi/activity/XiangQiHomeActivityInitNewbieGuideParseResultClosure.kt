/*
 * Success handler for a result checker. It parses the checked JSON string into a Boolean and
 * passes it to the request's success callback.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class XiangQiHomeActivityInitNewbieGuideParseResultClosure(
    private val request: NetworkRequest<Boolean>,
    private val result: String
) : (String) -> Unit {
    override fun invoke(resultJson: String) {
        if (Boolean::class.javaObjectType.name == "java.lang.String")
            request.mSuccess.invoke(resultJson as Boolean)
        else
            YJson.getObj(resultJson, Boolean::class.javaObjectType)?.let {
                request.mSuccess.invoke(it)
            } ?: kotlin.run {
                LogUtils.httpDebug(request.url, result, resultJson)
                request.mFailure.invoke("-1", "json解析失败")
            }
    }
}
