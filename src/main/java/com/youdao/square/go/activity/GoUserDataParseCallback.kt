/*
 * Inner-result handler used on the Retrofit callback path. It hands the extracted result string to
 * the request's mSuccess. On the parse branch, it converts the string with YJson and reports
 * "json解析失败" as code "-1" when that yields null.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

/***
 * 处理request中的result，给result的success赋值
 */
internal class GoUserDataParseCallback(
    private val request: NetworkRequest<String>,
    private val result: String
) : (String) -> Unit {

    override fun invoke(innerResult: String) {
        if (String::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(innerResult)
        } else {
            val resultObj = YJson.getObj(innerResult, String::class.java)
            if (resultObj != null) {
                request.mSuccess.invoke(resultObj)
            } else {
                LogUtils.httpDebug(request.url, result, innerResult)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
