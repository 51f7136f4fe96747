/*
 * Serves as the success callback that refuseHttp hands to ResultChecker.checkWithAny. It passes
 * each string it receives to the request's mSuccess, or, when JSON parsing yields null, logs the
 * failure and reports code -1.
 */
package com.youdao.square.business.dialog.online

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class ParseResultCallback(
    private val request: NetworkRequest<String>,
    private val result: String
) : (String) -> Unit {

    override fun invoke(str: String) {
        // A String result is handed over as is; any other type would be parsed from JSON
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess(str)
        } else {
            YJson.getObj(str, String::class.java)?.let {
                request.mSuccess(it)
            } ?: kotlin.run {
                LogUtils.httpDebug(
                    request.url,
                    result,
                    str
                )
                request.mFailure("-1", "json解析失败")
            }
        }
    }

}
