/*
 * Success handler for ResultChecker: it parses the extracted string into a Boolean with YJson and
 * forwards it to mSuccess. On a parse failure it logs the full body and reports code "-1" to
 * mFailure.
 */
package com.youdao.square.activity.login

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

internal class ParseResultHandler(
    private val parseResult: NetworkRequest<Boolean>,
    private val result: String
) : (String) -> Unit {

    override fun invoke(str: String) {
        if (Boolean::class.javaObjectType.name == "java.lang.String") {
            parseResult.mSuccess.invoke(str as Boolean)
        } else {
            // A null result means the string was not a valid Boolean.
            val obj = YJson.getObj(str, Boolean::class.javaObjectType)
            if (obj != null) {
                parseResult.mSuccess(obj)
            } else {
                LogUtils.httpDebug(parseResult.url, result, str)
                parseResult.mFailure("-1", "json解析失败")
            }
        }
    }
}
