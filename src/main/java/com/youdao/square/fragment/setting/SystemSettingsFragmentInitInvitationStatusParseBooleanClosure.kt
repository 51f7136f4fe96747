/*
 * Parses a result string into a Boolean and passes it to the request's mSuccess callback, keeping
 * the raw response body only for logging. When YJson returns null, the body and string are logged
 * and mFailure gets code "-1" with a parse-failure message.
 */
package com.youdao.square.fragment.setting

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class SystemSettingsFragmentInitInvitationStatusParseBooleanClosure(
    private val request: NetworkRequest<Boolean>,
    private val result: String
) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(str: String) {
        if (Boolean::class.javaObjectType.name == "java.lang.String") {
            //如果期望返回的是字符串
            val r = str as Boolean
            request.mSuccess.invoke(r)
        } else {
            val bean = YJson.getObj(str, Boolean::class.javaObjectType)
            if (bean != null) {
                request.mSuccess.invoke(bean)
            } else {
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
