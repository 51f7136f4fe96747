/*
 * Turns the extracted result string into an Int for the request's success closure.
 */
package com.youdao.square.activity.login

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class LoginHelperVisitorLoginParseLeftDaysClosure(private val request: NetworkRequest<Int>, private val result: String)
    : (String) -> Unit {

    override fun invoke(str: String) {
        if (Int::class.javaObjectType.name == "java.lang.String") {
            request.mSuccess.invoke(str as Int)

        } else {
            // If YJson cannot parse the string as an Integer, the url, full result and extracted
            // string are logged and the failure closure gets code "-1".
            val obj = YJson.getObj(str, Int::class.javaObjectType)
            if (obj != null) {
                request.mSuccess.invoke(obj)

            } else {
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }

}
