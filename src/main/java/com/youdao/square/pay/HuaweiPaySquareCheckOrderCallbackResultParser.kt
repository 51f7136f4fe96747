/*
 * Passes the response text that passed the result check to the request's mSuccess callback. The
 * result given to the constructor is kept only for the debug log.
 */
package com.youdao.square.pay

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

internal class HuaweiPaySquareCheckOrderCallbackResultParser(
    private val thisParseResult: NetworkRequest<String>, private val result: String
) : (String) -> Unit {
    override fun invoke(result: String) {

        // The target type is String, so this comparison holds and the text goes to mSuccess
        // unchanged.
        if (String::class.java.name == "java.lang.String") {
            thisParseResult.mSuccess.invoke(result)
            return
        }
        YJson.getObj(result, String::class.java)?.let(thisParseResult.mSuccess)
            ?: let {
                LogUtils.httpDebug(thisParseResult.url, this.result, result)
                thisParseResult.mFailure.invoke("-1", "json解析失败")
            }
    }

}
