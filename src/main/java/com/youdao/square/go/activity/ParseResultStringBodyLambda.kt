package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

/**
 * Every path in invoke ends in exactly one call, either request.mSuccess or request.mFailure.
 */
internal class ParseResultStringBodyLambda(
    private val request: NetworkRequest<String>,
    private val result: String
): (String) -> Unit {

    override fun invoke(bodyRes: String) {
        // String results are handed over as they are, other types are parsed from JSON
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess(bodyRes)
        } else {
            val obj = YJson.getObj(bodyRes, String::class.java)
            if (obj != null) {
                request.mSuccess(obj)
            } else {
                // The raw body is logged next to result so the failed parse can be traced.
                LogUtils.httpDebug(request.url, result, bodyRes)
                // A body that cannot be parsed is reported as a failure with code "-1".
                request.mFailure("-1", "json解析失败")
            }
        }
    }
}
