/*
 * Acts as the success handler given to ResultChecker for a task-event request. It forwards the
 * received text to the request's mSuccess; on a null result it logs the URL, raw body and text
 * through LogUtils and reports code -1 to mFailure.
 */
package com.youdao.square.course.player.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

class TaskEventResultHandler(
    private val request: NetworkRequest<String>,
    private val result: String,
) : (String) -> Unit {
    override fun invoke(str: String) {
        val successResult = if (String::class.java.name == "java.lang.String") {
            str
        } else {
            YJson.getObj(str, String::class.java)
        }
        if (successResult == null) {
            LogUtils.httpDebug(request.url, result, str)
            request.mFailure("-1", "json解析失败")
        } else {
            request.mSuccess(successResult)
        }
    }
}
