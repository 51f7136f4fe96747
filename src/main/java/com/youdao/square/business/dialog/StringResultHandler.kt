/*
 * Serves as the success callback given to ResultChecker, passing the received string on to the
 * request's mSuccess.
 */
package com.youdao.square.business.dialog

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class StringResultHandler(private val request: NetworkRequest<String>, private val result: String) :
    (String) -> Unit {
    override fun invoke(str: String) {
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(str)
        } else {
            val objT = YJson.getObj<String>(str, String::class.java)
            if (objT != null) {
                request.mSuccess.invoke(objT)
            } else {
                // On a null parse, the raw body and the string are logged under the URL before
                // code -1 is reported.
                LogUtils.httpDebug(
                    request.url, result, str
                )
                request.mFailure.invoke(
                    "-1", "json解析失败"
                )
            }
        }
    }
}
