/*
 * Delivers response text to a NetworkRequest's success callback. If the text cannot be turned into
 * a String object, it logs the url with both texts and reports failure with code "-1".
 */
package com.youdao.square.userinfo.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class UserInfoHttpManagerChangeUserInfoPassResultClosure(val parseResult: NetworkRequest<String>, val result: String): (String) -> Unit {
    override fun invoke(parseResultJson: String) {
        if (String::class.java.name == "java.lang.String") {
            parseResult.mSuccess(parseResultJson)
        } else {
            val parseResultClass = YJson.getObj(parseResultJson, String::class.java)
            if (parseResultClass != null) {
                parseResult.mSuccess(parseResultClass)
            } else {
                // json解析失败
                LogUtils.httpDebug(parseResult.url, result, parseResultJson)
                parseResult.mFailure("-1", "json解析失败")
            }
        }
    }
}
