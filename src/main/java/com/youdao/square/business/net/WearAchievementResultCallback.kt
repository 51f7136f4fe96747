/*
 * Success callback for ResultChecker: it forwards the extracted string to the request's success
 * callback, and if YJson parsing fails it logs the raw body and reports failure code "-1".
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

/**
 * 自定义ResultCallback，将结果返回
 */
class WearAchievementResultCallback(private val request: NetworkRequest<String>, private val result: String) : (String) -> Unit {
    override fun invoke(str: String) {
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(str)
        } else {
            val obj = YJson.getObj(str, String::class.java)
            if (obj != null) {
                request.mSuccess.invoke(obj)
            } else {
                // The full response body is logged next to the extracted string.
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
