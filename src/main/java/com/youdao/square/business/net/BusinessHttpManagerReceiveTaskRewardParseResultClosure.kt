package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class BusinessHttpManagerReceiveTaskRewardParseResultClosure(
    private val request: NetworkRequest<String>,
    private val result: String,
) : (String) -> Unit {

    /**
     * Since the target type is String, the first branch always runs and the JSON parse branch is
     * never reached.
     */
    override fun invoke(it: String) {
        // A String result is passed on as is, anything else is parsed from JSON
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(it)
        } else {
            val resultBean = YJson.getObj(it, String::class.java)
            resultBean?.let {
                request.mSuccess.invoke(resultBean)
            } ?: run {
                // Logs the raw result alongside the text that failed to parse.
                LogUtils.httpDebug(request.url, result, it)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
