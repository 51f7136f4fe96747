package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

/**
 * Turns the raw response body into the request's success or failure callback.
 */
class OnlineStatusManagerCheckMultiDeviceStatusParseResultClosure(
    private val request: NetworkRequest<String>,
    private val result: String
) :
    (String) -> Unit {
    override fun invoke(json: String) {
        // For a String result this condition always holds, so the body is passed through unparsed
        // and the YJson branch is never reached.
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess(json)
        } else {
            val bean = YJson.getObj(json, String::class.java)
            if (bean != null) {
                request.mSuccess(bean)
            } else {
                LogUtils.httpDebug(request.url, result, json)
                // Parse failures are reported with code "-1", the same code used for thrown
                // errors.
                request.mFailure("-1", "json解析失败")
            }
        }
    }
}
