package com.youdao.square.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

/**
 * Success step of the activation request: a String result is handed over as it is; result keeps
 * the raw body for the log.
 */
class SplashActivityInitActivePostParseResultClosure(
    private val request: NetworkRequest<String>,
    private val result: String
) : (String) -> Unit {

    override fun invoke(str: String) {
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess(str)
            return
        }
        val data = YJson.getObj(str, String::class.java)
        if (data != null) {
            request.mSuccess(data)
        } else {
            LogUtils.httpDebug(request.url, result, str)
            request.mFailure("-1", "json解析失败")
        }
    }
}
