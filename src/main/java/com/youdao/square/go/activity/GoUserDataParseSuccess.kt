/*
 * Same handling as GoUserDataParseCallback, used on the coroutine path. The extracted result
 * string goes to mSuccess, while the YJson branch logs the full and inner text and reports code
 * "-1" if parsing yields null.
 */
package com.youdao.square.go.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

internal class GoUserDataParseSuccess(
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
