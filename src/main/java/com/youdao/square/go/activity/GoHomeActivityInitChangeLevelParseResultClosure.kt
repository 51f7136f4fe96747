package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class GoHomeActivityInitChangeLevelParseResultClosure(
    private val request: NetworkRequest<String>,
    private val result: String
) : (String) -> Unit {
    override fun invoke(resultString: String) {
        // The target type is String here, so this check always holds and the body is passed
        // through without parsing.
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(resultString)
        } else {
            val resultBean: String? = YJson.getObj(resultString, String::class.java)
            if (resultBean != null) {
                request.mSuccess.invoke(resultBean)
            } else {
                // Logs both the full response and the extracted part before reporting the parse
                // failure.
                LogUtils.httpDebug(request.url, result, resultString)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
