/*
 * Turns the response text into a Boolean with YJson and passes it to the request's success
 * callback. If parsing yields null, the URL, result and text are logged and failure is reported as
 * code "-1".
 */
package com.youdao.square.activity.login

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class LoginActivityOnActivityResultParseHasOrderClosure(private val request: NetworkRequest<Boolean>,private  val result:String) : (String) -> Unit {
    override fun invoke(str: String) {
        if (Boolean::class.javaObjectType.name == "java.lang.String") {
            request.mSuccess.invoke(str as Boolean)
        } else {
            YJson.getObj<Boolean>(str, Boolean::class.javaObjectType)?.also {
                request.mSuccess.invoke(it)
            } ?: run {
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
