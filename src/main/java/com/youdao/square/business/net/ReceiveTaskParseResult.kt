/*
 * A (String) -> Unit callback that delivers a data JSON string to the request's mSuccess. Because
 * tClass is String, the string passes through unchanged. The result field is used only in the
 * debug log written if parsing fails.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

internal class ReceiveTaskParseResult(
    val request: NetworkRequest<String>,
    val result: String
) : (String) -> Unit {
    override fun invoke(dataJson: String) {
        val tClass = String::class.java
        if (tClass.name == String::class.java.name) {
            request.mSuccess.invoke(dataJson as String)
        } else {
            val obj = YJson.getObj(dataJson, tClass)
            if (obj != null) request.mSuccess.invoke(obj)
            else {
                LogUtils.httpDebug(request.url, result, dataJson)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }

}
