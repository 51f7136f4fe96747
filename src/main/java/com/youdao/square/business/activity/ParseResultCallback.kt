/*
 * Serves as a callback taking a raw response string and handing it to the request's success
 * handler, or, when conversion to String yields null, logging it and reporting failure code "-1".
 */
package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class ParseResultCallback(private val request: NetworkRequest<String>, private val result: String) : (String) -> Unit {
    override fun invoke(str: String) {
        // 结果类型为 String 时直接回调，无需解析
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(str)
        } else {
            val json: String? = YJson.getObj(str, String::class.java)
            if (json != null) {
                request.mSuccess.invoke(json)
            } else {
                // The log pairs the request URL and the stored result with the raw text before the
                // failure handler runs.
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
