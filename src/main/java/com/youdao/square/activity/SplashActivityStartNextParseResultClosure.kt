package com.youdao.square.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.model.AppCommonConfig
import com.youdao.yjson.YJson

class SplashActivityStartNextParseResultClosure(
    private val parseRequest: NetworkRequest<AppCommonConfig>,
    private val result: String
) : (String) -> Unit {
    override fun invoke(value: String) {
        // This type check is false for AppCommonConfig, so the value is always parsed with YJson.
        // The direct cast branch applies only when the target type is String.
        if (AppCommonConfig::class.java.name == "java.lang.String") {
            parseRequest.mSuccess.invoke(value as AppCommonConfig)
        } else {
            val parseResult = YJson.getObj(value, AppCommonConfig::class.java)
            if (parseResult != null) {
                parseRequest.mSuccess.invoke(parseResult)
            } else {
                LogUtils.httpDebug(parseRequest.url, result, value)
                parseRequest.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
