/*
 * Turns the response text of a String-typed NetworkRequest into the argument for its success
 * callback.
 */
package com.youdao.square.go.activity.gomoku

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class GomokuHomeActivitySetListenersRecentGameParseResultClosure(private val request: NetworkRequest<String>, private val result: String) : (String) -> Unit {
    override fun invoke(responseText: String) {
        //解析结果
        if (String::class.java.name == "java.lang.String") {
            // With String as the target type, the raw text goes to the success callback unchanged,
            // without JSON parsing.
            request.mSuccess.invoke(responseText)
        } else {
            //传入类不为String，则尝试解析为对象
            YJson.getObj(responseText, String::class.java)?.also {
                request.mSuccess.invoke(it)
            } ?: run {
                LogUtils.httpDebug(request.url, result, responseText)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
